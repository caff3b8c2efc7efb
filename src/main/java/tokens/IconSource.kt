/*
 * Each icon pairs a drawable resource with a text label.
 */
package tokens

import androidx.annotation.DrawableRes
import com.stepstone.base.R

/** The images of the design system's icons. */
enum class IconSource(@DrawableRes val drawable: Int, val label: String = "") {
    /**
     * Takes the default empty label.
     */
    Close(R.drawable.ic_close),
    Back(R.drawable.ic_back, "Back"),
    Share(R.drawable.ic_share, "Share"),
    /**
     * Both cover-letter states share one label and differ only in their drawable.
     */
    GenerateCoverLetterActive(R.drawable.ic_cover_letter_active, "Letter"),
    GenerateCoverLetterInactive(R.drawable.ic_cover_letter_inactive, "Letter"),
}
