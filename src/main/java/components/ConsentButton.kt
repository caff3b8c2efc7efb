/*
 * ButtonStyle pairs a background and a content colour token; Primary picks its background from the
 * checked flag, while Secondary is fixed. ConsentButton draws a rounded, clickable box in the
 * background colour, with bold centred text in the content colour. The caller's modifier sets the
 * button's size.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import designtokens.ColorToken
import designtokens.toColor

/** The look of a button: filled (darker while checked) or outlined in a light fill. */
sealed class ButtonStyle(val background: ColorToken, val content: ColorToken) {
    class Primary(checked: Boolean) :
        ButtonStyle(ColorToken(if (checked) 0xFF061A5C else 0xFF1F3FA8), ColorToken(0xFFFFFFFF))

    object Secondary : ButtonStyle(ColorToken(0xFFE3E8F5), ColorToken(0xFF1F3FA8))
}

@Composable
fun ConsentButton(modifier: Modifier, text: String, style: ButtonStyle, onClick: () -> Unit) {
    // Modifier order matters: clip comes before background so the fill is rounded, and padding
    // comes after clickable so the padded area also takes taps.
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(style.background.toColor())
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(text, style = TextStyle(color = style.content.toColor(), fontWeight = FontWeight.Bold))
    }
}
