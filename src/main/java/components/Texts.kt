/*
 * Renders texts with BasicText: TitleText copies a TextAnnotation's colour, typography and
 * alignment into a TextStyle, while ConsentText styles only through its spans.
 */
package components

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import designtokens.TextAnnotation
import designtokens.toColor

@Composable
fun TitleText(modifier: Modifier, text: String, annotation: TextAnnotation) {
    // maxLines comes from lineBreak, whose default Int.MAX_VALUE sets no limit; setting it to 2
    // cuts the title after two lines.
    BasicText(
        text,
        modifier,
        style = TextStyle(
            color = annotation.textColor.toColor(),
            fontSize = annotation.typography.fontSize,
            fontFamily = annotation.typography.fontFamily,
            fontWeight = annotation.typography.fontWeight,
            textAlign = annotation.textAlign,
        ),
        maxLines = annotation.lineBreak,
    )
}

/** A legal text whose looks come from its own span styles. */
@Composable
fun ConsentText(modifier: Modifier, text: AnnotatedString) {
    BasicText(text, modifier)
}
