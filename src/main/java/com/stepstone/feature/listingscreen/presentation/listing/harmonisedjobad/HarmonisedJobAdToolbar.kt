package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.stepstone.feature.listingscreen.R
import components.Divider
import designsystem.Icon
import designsystem.IconSize
import designsystem.IconTint
import designsystem.Image
import designsystem.RemoteIcon
import designsystem.Text
import designtokens.TextAnnotation
import designtokens.TextRole
import designtokens.Dimension
import designtokens.toColor
import designtokens.withAlpha
import theme.Theme

@Composable
fun HarmonisedListingToolbar(
    isScrolledToTop: Boolean,
    isCoverLetterEnabled: Boolean,
    isListingSaved: Boolean,
    onBackClicked: () -> Unit,
    onCoverLetterClicked: () -> Unit,
    onShareClicked: () -> Unit,
) {
    val toolbarHeight = Dimension.ToolbarHeight.value
    // The action icons are only shown and clickable while isScrolledToTop is set
    val alpha = if (isScrolledToTop) 1f else 0f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(toolbarHeight)
            .padding(horizontal = Dimension.EdgePadding.value)
            .background(ToolbarColors().background.toColor()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back icon keeps full alpha and the default isFocusable, so it always stays visible
        // and tappable.
        MenuIcon(
            modifier = Modifier,
            icon = Icon.BACK,
            onClick = onBackClicked
        )
        Spacer(Modifier.width(Dimension.IconSpacing.value))
        // Weight 1 fills the space between the back icon and the action icons, so the title is
        // centred in that gap rather than across the full toolbar.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(toolbarHeight)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = Dimension.TitlePadding.value),
                stringResource(R.string.listing_toolbar_title),
                TextAnnotation.Heading(TextRole.PRIMARY)
            )
        }
        if (isCoverLetterEnabled) {
            MenuIcon(
                modifier = Modifier.alpha(alpha),
                icon = when (isListingSaved) {
                    true -> Icon.GENERATE_COVER_LETTER_ACTIVE
                    false -> Icon.GENERATE_COVER_LETTER_INACTIVE
                },
                enabled = !isListingSaved,
                onClick = onCoverLetterClicked,
                isFocusable = alpha != 0f
            )
        }
        // Shown whether or not the cover letter is enabled.
        MenuIcon(
            modifier = Modifier.alpha(alpha),
            icon = Icon.SHARE,
            onClick = onShareClicked,
            isFocusable = alpha != 0f
        )
    }
    // Emitted after the Row, so it sits outside the fixed toolbar height.
    Divider()
}

@Composable
fun MenuIcon(
    modifier: Modifier,
    icon: Icon,
    enabled: Boolean = false,
    onClick: () -> Unit,
    isFocusable: Boolean = true,
) {
    val rippleColor = Theme.tokens.colors.accentPressedHighlight.withAlpha(0.5f).toColor()
    Image(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = rememberRipple(color = rippleColor),
                enabled = isFocusable,
                onClick = { onClick() }
            )
            .padding(Dimension.EdgePadding.value),
        image = RemoteIcon(icon, IconSize.SIZE_24, IconTint.DEFAULT),
        enabled = enabled
    )
}
