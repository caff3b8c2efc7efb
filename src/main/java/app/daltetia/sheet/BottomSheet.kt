/*
 * Draws a modal sheet in Compose: a full-screen box catches taps, and a rounded panel in its lower
 * part holds a header and the caller's content. BottomSheet owns the outside-tap handling and
 * hands the same onClose to Header, so both ways of closing end in one callback. When
 * hasCloseButton is false, no outside tap is detected and no close button is drawn, so any way of
 * closing has to come from the caller's content.
 */
package app.daltetia.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.CloseButton
import components.Divider
import components.IconGraphic
import components.IconSize
import components.IconSpec
import components.IconTint
import components.TitleText
import designtokens.TextAnnotation
import designtokens.TextRole
import designtokens.toColor
import modifiers.simpleClickable
import theme.DesignTheme
import tokens.IconSource
import tokens.Spacing

/**
 * content runs in a BoxScope, so it can use align inside the panel body. onClose defaults to a
 * no-op, so unless the caller passes one, an outside tap or the close button does nothing visible.
 */
@Composable
fun BottomSheet(
    title: String,
    hasCloseButton: Boolean = true,
    onClose: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Tapping outside the sheet closes it when a close button is shown
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(onClose, hasCloseButton) {
                // pointerInput is keyed on onClose and hasCloseButton, so this block starts over
                // when either changes.
                if (hasCloseButton) {
                    detectTapGestures(onTap = { onClose() })
                }
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Covers the bottom 90% of the screen, and the strip above it is where an outside tap
        // lands. The disabled clickable still takes a tap inside, so it never reaches the outside
        // tap detector.
        Column(
            modifier = Modifier
                .clickable(enabled = false) {}
                .fillMaxHeight(0.9f)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(DesignTheme.tokens.colors.surface.toColor())
        ) {
            Header(title, hasCloseButton, onClose)
            Box {
                content()
            }
        }
    }
}

/**
 * Lays out an optional close button, a title that takes all leftover width through weight(1f) with
 * centered text, and a matching trailing spacer, then puts a divider under the row.
 */
@Composable
private fun Header(title: String, showCloseButton: Boolean, onCloseClick: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Content.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showCloseButton) {
                CloseButton(
                    Modifier
                        .simpleClickable { onCloseClick() }
                        .padding(end = Spacing.IconGap.size)
                        .testTag("applyCloseButton"),
                    IconSpec(IconGraphic(IconSource.Close), IconTint.Default, IconSize.Medium)
                )
            }
            TitleText(
                Modifier.weight(1f),
                title,
                TextAnnotation.Styled(TextRole.PRIMARY).apply { textAlign = TextAlign.Center }
            )
            // Balances the close button so the title stays centered
            if (showCloseButton) {
                // Its width is the medium icon size plus the icon gap, the same size and end
                // padding given to the close button, so the weighted title gets equal room on both
                // sides.
                Spacer(modifier = Modifier.width(IconSize.Medium.dimensions.size + Spacing.IconGap.size))
            }
        }
        Divider()
    }
}
