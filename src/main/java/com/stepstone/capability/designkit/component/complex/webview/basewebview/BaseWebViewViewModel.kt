/*
 * Holds the web view screen's state in one flow that the component reads and its callbacks change.
 * The component calls applyConfig first, then loadPage on each start, and reports errors, loaded
 * urls and reloads through the other methods. loadPage and onUrlChanged do nothing here. Both are
 * open, and mutableState is protected, so a subclass can drive loading and state itself.
 */
package com.stepstone.capability.designkit.component.complex.webview.basewebview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errors.WebViewErrorType
import config.WebViewConfig

open class BaseWebViewViewModel @Inject constructor(
    private val userAgentProviderService: UserAgentProvider,
) : ViewModel() {
    /**
     * Starts with no config and not loaded, so the component draws no web view until applyConfig
     * has run and the state is loaded.
     */
    protected val mutableState = MutableStateFlow(
        WebViewState(
            isLoading = false,
            isLoaded = false,
            canRetry = false,
            error = null,
            config = null,
        ),
    )

    val stateFlow: StateFlow<WebViewState> = mutableState

    fun applyConfig(webViewConfig: WebViewConfig) {
        mutableState.update {
            // Builds a new config from only the given url and the provider's user agent, replacing
            // whatever config was set before.
            it.copy(config = WebViewConfig(webViewConfig.url, userAgentProviderService.getUserAgent()))
        }
    }

    open fun loadPage(
        url: String?,
        autoLoad: Boolean,
    ) {
    }

    /**
     * isLoaded true draws the web view again, and canRetry true reaches it as allowRetry.
     */
    open fun retry() {
        mutableState.update {
            it.copy(
                isLoading = true,
                isLoaded = true,
                error = null,
                canRetry = true,
            )
        }
    }

    open fun reset() {
        mutableState.update {
            it.copy(canRetry = false)
        }
    }

    open fun onWebViewError(errorType: WebViewErrorType) {
        // The first error wins. Later errors are ignored until retry clears it.
        if (mutableState.value.error != null) return
        viewModelScope.launch {
            val error = when (errorType) {
                WebViewErrorType.SERVER_ERROR -> WebViewError.ServerError
                WebViewErrorType.INTERNET_CONNECTION_LOST -> WebViewError.ConnectionLostError
                WebViewErrorType.ERROR_NOT_FOUND -> WebViewError.NotFoundError
            }
            mutableState.update {
                it.copy(
                    isLoaded = false,
                    error = error,
                )
            }
        }
    }

    open fun onUrlChanged(
        webViewConfig: WebViewConfig,
        url: String?,
    ) {
    }
}
