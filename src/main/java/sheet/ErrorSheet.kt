/*
 * Draws a message across the bottom of the screen on a background chosen by the style, with an
 * optional full-width button. The outer Box takes the whole screen only to push the column to the
 * bottom edge. The text is centred in the primary text colour. The button appears only when a
 * label is given, and it then calls onButtonClick.
 */
package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ButtonStyle
import components.ConsentButton
import designtokens.ColorToken
import designtokens.TextRole
import designtokens.toColor

/** The look of an error sheet: a lost connection is drawn on its own tint. */
enum class ErrorSheetStyle(val background: ColorToken) {
    Connection(ColorToken(0xFFFFF4E0)),
    Default(ColorToken(0xFFFFFFFF)),
}

/** A sheet across the bottom that tells what went wrong, with a button when [buttonLabel] is given. */
@Composable
fun ErrorSheet(
    label: String,
    style: ErrorSheetStyle,
    buttonLabel: String? = null,
    onButtonClick: () -> Unit = {},
) {
    // The Box fills the screen and aligns its child to the bottom centre, so the sheet sits at the
    // bottom however much space is above it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The background is applied before the padding, so the tint also covers the 16 dp inner
        // margin; spacedBy adds its 16 dp gap only between children, so a sheet without a button
        // has no gap below the text.
        Column(
            Modifier.fillMaxWidth().background(style.background.toColor()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            BasicText(
                label,
                Modifier.fillMaxWidth(),
                style = TextStyle(color = TextRole.PRIMARY.color.toColor(), textAlign = TextAlign.Center),
            )
            // With no label, no button is drawn and onButtonClick is never called, so its empty
            // default is enough.
            if (buttonLabel != null) {
                ConsentButton(Modifier.fillMaxWidth(), buttonLabel, ButtonStyle.Primary(false), onButtonClick)
            }
        }
    }
}
