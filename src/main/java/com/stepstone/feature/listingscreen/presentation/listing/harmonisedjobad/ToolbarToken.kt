/*
 * Holds the toolbar background color, which defaults to the current theme's primary color token.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import designtokens.ColorToken
import theme.ThemeManager

data class ToolbarToken(
    val backgroundColor: ColorToken =
        ThemeManager.getInstance().getCurrentToken().providePrimaryColor()
)
