package jobad.view

import config.WebViewConfig

/** What the job ad view shows and the page's requests that it has still to act on. */
data class JobAdViewState(
    val webViewConfig: WebViewConfig? = null,
    val isPageLoaded: Boolean = false,
    val shareLink: String? = null,
    val showSaveDialog: Boolean = false,
    val showOpenJob: Boolean = false,
    val openJobUrl: String? = null,
)
