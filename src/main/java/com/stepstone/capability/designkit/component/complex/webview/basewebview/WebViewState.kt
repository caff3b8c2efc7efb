package com.stepstone.capability.designkit.component.complex.webview.basewebview

import config.WebViewConfig

/**
 * A web view's state: the page is drawn while [isLoaded], dimmed while [isLoading]; [error] picks
 * the error sheet and [canRetry] marks a render that is a retry.
 */
data class WebViewState(
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val canRetry: Boolean,
    val error: WebViewError?,
    val config: WebViewConfig?,
    val hasSession: Boolean = false,
)
