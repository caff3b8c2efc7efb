/*
 * Draws an icon spec's tinted drawable in a box of the spec's size, with its label on top; the
 * label is also the image's content description.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import designtokens.ColorToken
import designtokens.toColor

/** An icon's image in its tint, with its word on it; a disabled one is faded. */
@Composable
fun Image(modifier: Modifier, image: IconSpec, enabled: Boolean) {
    // The alpha applies to the whole box, so the label fades with the image, to 0.6 when disabled.
    Box(modifier.size(image.size.dimensions.size).alpha(if (enabled) 1f else 0.6f), contentAlignment = Alignment.Center) {
        // Fully qualified because this file's own function is also named Image.
        androidx.compose.foundation.Image(
            painterResource(image.graphic.source.drawable),
            contentDescription = image.graphic.source.label,
            colorFilter = ColorFilter.tint(image.tint.color.toColor()),
        )
        BasicText(image.graphic.source.label, style = TextStyle(color = ColorToken(0xFFFFFFFF).toColor(), fontSize = 7.sp))
    }
}
