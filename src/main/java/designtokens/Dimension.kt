/*
 * Fixed dp sizes for toolbars: their height, edge padding, icon spacing and title padding.
 */
package designtokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the design system's bars and their contents. */
enum class Dimension(val value: Dp) {
    ToolbarHeight(56.dp),
    EdgePadding(12.dp),
    IconSpacing(8.dp),
    TitlePadding(8.dp),
}
