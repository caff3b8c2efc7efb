package config

import android.net.Uri

/** The page a web view loads and the user agent it loads it with. */
data class WebViewConfig(val url: String, val userAgent: String? = null) {

    /** The page the web view starts from: cookies are synced back on its host. */
    val homePageUri: Uri
        get() = Uri.parse(url)
}
