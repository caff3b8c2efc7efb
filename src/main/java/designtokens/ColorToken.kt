package designtokens

import androidx.compose.ui.graphics.Color

/** A colour of the design system, as an ARGB value. */
@JvmInline
value class ColorToken(val argb: Long)

fun ColorToken.toColor(): Color = Color(argb)
