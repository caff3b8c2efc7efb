/*
 * Holds three string resource ids taken from the consent module's R class; they are plain Int ids,
 * and the caller resolves them to text.
 */
package profilecore

import consent.R

/** The string ids of the consent screen's legal text. */
object ConsentStrings {
    val google_consent_popup_text_title = R.string.google_consent_popup_text_title
    val google_consent_popup_text_headline = R.string.google_consent_popup_text_headline
    val google_consent_popup_text_2 = R.string.google_consent_popup_text_2
}
