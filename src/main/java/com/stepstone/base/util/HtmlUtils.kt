/*
 * Parses HTML into styled text in legacy mode, which separates block elements with blank lines.
 */
package com.stepstone.base.util

import android.text.Html
import android.text.Spanned

object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
