/*
 * Builds a styled AnnotatedString for legal text. format first substitutes placeholders, applies
 * the base token to the whole text, then layers styles on every occurrence of each highlight,
 * clickable and inserted text, and finally attaches string annotations keyed by action tag for
 * clickables and insertions. All positions are searched in the substituted text, so highlights and
 * clickables must match the text after replacement.
 */
package com.stepstone.profile.consents.utils

import designcolors.resolveColor
import designtokens.TextAnnotation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

object LegalTextFormatter {

    fun format(
        originalText: SimpleText,
        highlights: List<SimpleText> = emptyList(),
        clickables: List<ClickableText> = emptyList(),
        clickableReplacements: List<ClickableReplacementText> = emptyList()
    ): AnnotatedString {
        // Replacements run in list order over all occurrences, so an insertion containing a later
        // placeholder is replaced again. Example: "See {p}" with {p} to "terms" gives "See terms".
        val plainText = clickableReplacements.fold(originalText.text) { acc, replacement ->
            acc.replace(replacement.placeholder, replacement.insertion)
        }

        val builder = AnnotatedString.Builder().apply {
            append(plainText)
            // Base span covers the whole text; the narrower spans below are added after it.
            addStyle(
                toSpanStyle(originalText.token),
                0,
                plainText.length,
            )
        }

        highlights.forEach { highlight ->
            findAllIndices(plainText, highlight.text).forEach { startIndex ->
                builder.addStyle(
                    toSpanStyle(highlight.token),
                    startIndex,
                    startIndex + highlight.text.length
                )
            }
        }

        clickables.forEach { clickable ->
            findAllIndices(plainText, clickable.text).forEach { startIndex ->
                builder.addStyle(
                    toSpanStyle(clickable.token),
                    startIndex,
                    startIndex + clickable.text.length
                )
            }
        }

        // The inserted text is searched, not the placeholder, so identical words elsewhere in the
        // text are styled and annotated too.
        clickableReplacements.forEach { replacement ->
            findAllIndices(plainText, replacement.insertion).forEach { startIndex ->
                builder.addStyle(
                    toSpanStyle(replacement.token),
                    startIndex,
                    startIndex + replacement.insertion.length
                )
            }
        }

        // Each annotation uses the action tag as key and the matched text as item, so a click
        // handler can look up annotations at the tapped offset by tag.
        clickables.forEach { clickable ->
            findAllIndices(plainText, clickable.text).forEach { startIndex ->
                builder.addStringAnnotation(
                    clickable.actionTag,
                    clickable.text,
                    startIndex,
                    startIndex + clickable.text.length,
                )
            }
        }

        clickableReplacements.forEach { replacement ->
            findAllIndices(plainText, replacement.insertion).forEach { startIndex ->
                builder.addStringAnnotation(
                    replacement.actionTag,
                    replacement.insertion,
                    startIndex,
                    startIndex + replacement.insertion.length,
                )
            }
        }

        return builder.toAnnotatedString()
    }

    /**
     * The search advances by one character, so overlapping matches count: "aa" in "aaa" gives [0,
     * 1]. An empty substring matches at every position: "" in "ab" gives [0, 1, 2], each a
     * zero-width range, and the search ends at the end of the text.
     */
    private fun findAllIndices(text: String, substring: String): List<Int> {
        val indices = mutableListOf<Int>()
        var index = text.indexOf(substring, 0)
        while (index >= 0) {
            indices.add(index)
            // The length guard only triggers for an empty substring; without it indexOf would keep
            // returning the text length and the loop would never end.
            index = if (index < text.length) text.indexOf(substring, index + 1) else -1
        }
        return indices
    }

    data class SimpleText(
        val text: String,
        val token: TextAnnotation,
    )

    data class ClickableText(
        val text: String,
        val actionTag: String,
        val token: TextAnnotation,
    )

    /**
     * placeholder is the text removed by format; insertion is what replaces it and receives the
     * style and annotation.
     */
    data class ClickableReplacementText(
        val placeholder: String,
        val insertion: String,
        val actionTag: String,
        val token: TextAnnotation,
    )

    /**
     * Maps a design token to a SpanStyle through a TextStyle, resolving text and background colors
     * and copying font size, family and weight; no other token field is used.
     */
    private fun toSpanStyle(annotation: TextAnnotation): SpanStyle {
        return TextStyle(
            color = resolveColor(annotation.textColor),
            fontSize = annotation.typography.fontSize,
            fontFamily = annotation.typography.fontFamily,
            fontWeight = annotation.typography.fontWeight,
            background = resolveColor(annotation.backgroundColor),
        ).toSpanStyle()
    }
}
