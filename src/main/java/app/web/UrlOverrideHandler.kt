package app.web

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import android.webkit.WebView

/**
 * Sends urls the WebView should not load itself to another app through an ACTION_VIEW intent.
 */
class UrlOverrideHandler : UrlHandler {

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun openUrl(webView: WebView, url: String) {
        // A hidden WebView defers the launch until a global layout pass shows the current page is
        // still loaded.
        if (webView.isShown) {
            launchIntent(webView, url)
        } else {
            //Unregister previously registered listeners
            webView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            // Register for layout updates so we know that
            // original url was already loaded
            layoutListener = PendingLayoutListener(webView, webView.url, url)
            // At most one pending listener is kept; the previous one is removed before this is
            // added.
            webView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        layoutListener = null
        // override urls that are neither network nor asset urls, and MAILTO urls
        return !URLUtil.isNetworkUrl(url) && !URLUtil.isAssetUrl(url) || MailTo.isMailTo(url)
    }

    private inner class PendingLayoutListener internal constructor(private val webView: WebView, private val loadedUrl: String?, private val targetUrl: String) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first, so each listener fires at most once.
            webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // If the WebView has moved on from the page it showed when deferred, the target url is
            // dropped.
            if (loadedUrl != webView.url) {
                return
            }
            // open the url after a short delay
            webView.postDelayed({ launchIntent(webView, targetUrl) }, 1000)
        }
    }

    private fun launchIntent(webView: WebView, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // check if there is an activity in android which can resolve this intent
        if (intent.resolveActivity(webView.context.packageManager) == null) {
            // With no app to handle the url, nothing happens and startActivity is never reached.
            return
        }

        webView.context.startActivity(intent)
    }

}
