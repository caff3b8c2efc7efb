package theme

import designtokens.ColorToken

/** The design system's theme: the colour tokens that its components draw with. */
object DesignTheme {
    val tokens = Tokens(
        Colors(surface = ColorToken(0xFFFFFFFF), primary = ColorToken(0xFFFFFFFF), accentPressedHighlight = ColorToken(0xFF00D5AB))
    )

    class Tokens(val colors: Colors) {
        /** The background of the app's bars. */
        fun providePrimaryColor(): ColorToken = colors.primary
    }

    class Colors(val surface: ColorToken, val primary: ColorToken, val accentPressedHighlight: ColorToken)
}
