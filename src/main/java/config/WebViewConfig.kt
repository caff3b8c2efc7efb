package config

/** The page a web view loads and the user agent it loads it with. */
data class WebViewConfig(val url: String, val userAgent: String? = null)
