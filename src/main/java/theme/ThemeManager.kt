/*
 * A singleton that always hands back DesignTheme's single Tokens instance.
 */
package theme

/** The design system's theme in use. */
class ThemeManager private constructor() {

    fun getCurrentToken(): DesignTheme.Tokens = DesignTheme.tokens

    companion object {
        /**
         * Created when the companion loads; the private constructor keeps it the only instance.
         */
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
