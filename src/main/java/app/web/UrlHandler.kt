/*
 * Decides which WebView URLs to intercept, and opens intercepted ones.
 */
package app.web

import android.webkit.WebView

interface UrlHandler {
    fun shouldOverrideUrl(url: String): Boolean
    fun openUrl(webView: WebView, url: String)
}
