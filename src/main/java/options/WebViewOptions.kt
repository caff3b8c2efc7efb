package options

import overlay.WebViewOverlay

/** How a web view is set up and what is drawn with it. */
data class WebViewOptions(
    val showToolbar: Boolean = false,
    val isCacheEnabled: Boolean = false,
    val isJavaScriptEnabled: Boolean = true,
    val allowFileAccess: Boolean = true,
    val overlay: WebViewOverlay? = null,
)
