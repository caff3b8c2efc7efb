/*
 * Named spacing sizes in dp.
 */
package tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class Spacing(val size: Dp) {
    IconGap(8.dp),
    Medium(16.dp),
    /**
     * A separate entry from Medium with the same 16 dp value.
     */
    Content(16.dp),
    Large(24.dp),
}
