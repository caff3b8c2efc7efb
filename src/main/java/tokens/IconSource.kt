package tokens

import androidx.annotation.DrawableRes
import com.stepstone.base.R

/** The images of the design system's icons. */
enum class IconSource(@DrawableRes val drawable: Int) {
    Close(R.drawable.ic_close),
}
