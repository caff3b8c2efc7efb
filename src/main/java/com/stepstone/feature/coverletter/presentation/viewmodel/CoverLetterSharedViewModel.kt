/*
 * Holds the generator's shared state; at present that is only the enum recording where the
 * generator was opened from.
 */
package com.stepstone.feature.coverletter.presentation.viewmodel

import androidx.lifecycle.ViewModel

/** The cover letter generator's state shared by its screens. */
class CoverLetterSharedViewModel : ViewModel() {

    /** Whether the generator was opened from a native listing or from any other. */
    enum class CoverLetterEntrySource {
        NATIVE_LISTING,
        OTHER_LISTING,
    }
}
