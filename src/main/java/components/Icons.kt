/*
 * IconSpec bundles a graphic source, a tint and a size, each wrapped in its own small type.
 * CloseButton reads them to size a box, tint the drawable and lay an "x" text over it.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designtokens.ColorToken
import designtokens.toColor
import tokens.IconSource

class IconGraphic(val source: IconSource)

class IconDimensions(val size: Dp)

/**
 * Each size maps to its dimensions, which CloseButton reads, so a new constant needs no other
 * change.
 */
enum class IconSize(val dimensions: IconDimensions) {
    Medium(IconDimensions(24.dp)),
}

enum class IconTint(val color: ColorToken) {
    Default(ColorToken(0xFF1A1A1A)),
}

class IconSpec(val graphic: IconGraphic, val tint: IconTint, val size: IconSize)

/** The close icon: the icon's image in its tint, with an "x" on it. */
@Composable
fun CloseButton(modifier: Modifier, icon: IconSpec) {
    Box(modifier.size(icon.size.dimensions.size), contentAlignment = Alignment.Center) {
        // The drawable has no content description. The image and the text are both centred, with
        // the text drawn on top.
        Image(
            painterResource(icon.graphic.source.drawable),
            contentDescription = null,
            colorFilter = ColorFilter.tint(icon.tint.color.toColor()),
        )
        BasicText("x", style = TextStyle(color = ColorToken(0xFFFFFFFF).toColor()))
    }
}
