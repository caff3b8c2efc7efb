/*
 * A TextAnnotation fixes its colour from the role and its typography from the subtype; alignment
 * and line limit are mutable per instance.
 */
package designtokens

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The role of a text, which sets its colour. */
enum class TextRole(val color: ColorToken) {
    PRIMARY(ColorToken(0xFF1A1A1A)),
    SECONDARY(ColorToken(0xFF4D4D4D)),
}

data class Typography(
    val fontSize: TextUnit,
    val fontFamily: FontFamily = FontFamily.Default,
    val fontWeight: FontWeight = FontWeight.Normal,
)

/** How a text of the design system looks: its role's colour, its typography and its alignment. */
sealed class TextAnnotation(role: TextRole, val typography: Typography) {
    val textColor: ColorToken = role.color
    val backgroundColor: ColorToken = ColorToken(0x00000000)
    /**
     * Mutable, so a caller may change the alignment after creating an annotation; TitleText reads
     * it when it composes.
     */
    var textAlign: TextAlign = TextAlign.Start
    /** The most lines the text takes. */
    var lineBreak: Int = Int.MAX_VALUE

    /**
     * Styled is 18sp semibold, Strong is 14sp bold and Regular is 14sp normal, all in the default
     * font family.
     */
    class Styled(role: TextRole) : TextAnnotation(role, Typography(18.sp, fontWeight = FontWeight.SemiBold))
    class Strong(role: TextRole) : TextAnnotation(role, Typography(14.sp, fontWeight = FontWeight.Bold))
    class Regular(role: TextRole) : TextAnnotation(role, Typography(14.sp))
}
