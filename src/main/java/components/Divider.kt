/*
 * Draws the divider as an empty box filled with a fixed colour token.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designtokens.ColorToken
import designtokens.toColor

/** A thin horizontal line across the full width. */
@Composable
fun Divider() {
    // fillMaxWidth takes the parent's full width, and the 1.dp height is the line's thickness.
    Box(Modifier.fillMaxWidth().height(1.dp).background(ColorToken(0xFFD9D9D9).toColor()))
}
