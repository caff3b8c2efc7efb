/*
 * Converts a design token to a Compose Color through toColor.
 */
package designcolors

import androidx.compose.ui.graphics.Color
import designtokens.ColorToken
import designtokens.toColor

fun resolveColor(token: ColorToken): Color = token.toColor()
