package theme

import designtokens.ColorToken

/** The design system's theme: the colour tokens that its components draw with. */
object DesignTheme {
    val tokens = Tokens(Colors(surface = ColorToken(0xFFFFFFFF), background = ColorToken(0xFFF7F7F7)))

    class Tokens(val colors: Colors)

    class Colors(val surface: ColorToken, val background: ColorToken)
}
