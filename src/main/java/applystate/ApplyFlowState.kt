package applystate

import config.WebViewConfig

/** What the apply flow screen shows: the page to load and the flow's flags. */
data class ApplyFlowState(
    val webViewConfig: WebViewConfig? = null,
    val continueEnabled: Boolean = false,
    val flowEnded: Boolean = false,
    val errorOccurred: Boolean = false,
)
