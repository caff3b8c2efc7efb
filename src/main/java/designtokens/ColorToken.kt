/*
 * Wraps ARGB values as tokens. toColor hands them to Compose, and withAlpha replaces the top byte:
 * alpha 0.5 gives 127.
 */
package designtokens

import androidx.compose.ui.graphics.Color

/** A colour of the design system, as an ARGB value. */
@JvmInline
value class ColorToken(val argb: Long)

fun ColorToken.toColor(): Color = Color(argb)

/** The colour with its alpha set to [alpha] (0 to 1). */
fun ColorToken.withAlpha(alpha: Float): ColorToken = ColorToken((argb and 0xFFFFFFL) or ((alpha * 255).toLong().coerceIn(0, 255) shl 24))
