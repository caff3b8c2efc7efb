/*
 * Assembles the Google consent popup's legal text from string resources via the injected Context.
 * The body string is the text shown, and the title and headline strings are given a strong
 * secondary style wherever they occur inside it.
 */
package com.stepstone.profile.consents.utils

import android.content.Context
import designtokens.TextAnnotation
import designtokens.TextRole
import javax.inject.Inject
import profilecore.ConsentStrings
import androidx.compose.ui.text.AnnotatedString

class LegalTextProvider @Inject constructor(private val context: Context) {

    fun buildLegalText(): AnnotatedString {
        val title = LegalTextFormatter.SimpleText(
            text = context.getString(ConsentStrings.google_consent_popup_text_title),
            token = TextAnnotation.Strong(TextRole.SECONDARY),
        )

        val headline = LegalTextFormatter.SimpleText(
            text = context.getString(ConsentStrings.google_consent_popup_text_headline),
            token = TextAnnotation.Strong(TextRole.SECONDARY),
        )

        val body = LegalTextFormatter.SimpleText(
            text = context.getString(ConsentStrings.google_consent_popup_text_2),
            token = TextAnnotation.Regular(TextRole.SECONDARY).apply { lineBreak = Int.MAX_VALUE },
        )

        return LegalTextFormatter.format(
            originalText = body,
            highlights = listOf(title, headline),
        )
    }
}
