package overlay

import androidx.compose.runtime.Composable

/** Content drawn over a web view's page. */
class WebViewOverlay(val content: @Composable () -> Unit)
