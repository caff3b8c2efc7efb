/*
 * Nesting one object per role gives names such as DesignKitColor.Primary.FillTertiary.
 */
package theme

import designtokens.ColorToken

/** The design kit's colour tokens, by role. */
object DesignKitColor {
    object Primary {
        val FillTertiary = ColorToken(0xFFF2F4FA)
    }
}
