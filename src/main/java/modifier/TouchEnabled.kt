/*
 * Blocks touch input on demand.
 */
package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/** While [enabled] is false, the content gets no touches: they are consumed before it sees them. */
fun Modifier.touchEnabled(enabled: Boolean): Modifier =
    if (enabled) this else pointerInput(Unit) {
        // The Initial pass sees events before the children do, and consuming them makes the
        // children's gesture handlers ignore them.
        awaitPointerEventScope {
            // The loop only ends when the coroutine is cancelled, which happens when enabled turns
            // true and pointerInput leaves the chain.
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
