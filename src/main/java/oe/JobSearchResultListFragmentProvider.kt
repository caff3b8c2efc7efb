/*
 * Creates the result list fragment for the search results screen.
 */
package oe

import androidx.core.os.bundleOf
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.resultlist.presentation.HarmonizedResultListFragment

/** Makes the list that the search results screen shows. */
class JobSearchResultListFragmentProvider {

    /**
     * The entry point goes into the arguments under "entryPoint"; bundleOf throws
     * IllegalArgumentException if its type cannot be put in a Bundle.
     */
    fun createFragment(entryPoint: SCSearchResultsScreenEntryPoint): SCFragment =
        HarmonizedResultListFragment().apply { arguments = bundleOf("entryPoint" to entryPoint) }
}
