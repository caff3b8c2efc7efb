/*
 * Wraps the shared base web view component with a ViewModel whose loading rules do not involve the
 * session. The composable only translates its flags into the component's options. The ViewModel
 * decides whether a page starts loading or the connection-lost error shows, and it allows at most
 * one such decision per ViewModel. Each URL change then clears the loading flag.
 */
package webview.unauthenticated

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.stepstone.capability.designkit.component.complex.webview.basewebview.BaseWebViewComponent
import com.stepstone.capability.designkit.component.complex.webview.basewebview.BaseWebViewViewModel
import com.stepstone.capability.designkit.component.complex.webview.basewebview.UserAgentProvider
import com.stepstone.capability.designkit.component.complex.webview.basewebview.WebViewError
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import config.WebViewConfig
import config.WebViewErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * A web view without the app's session. It loads only while [isNetworkingRequest] (else it shows
 * the connection-lost sheet); without [isOnline] the fallback error is shown. A preview is not drawn
 * full screen. With [dismissErrorScreen], errors go to [onError] instead of the error sheets; a
 * retry is reported to [onError] as well.
 */
@Composable
fun UnauthenticatedWebView(
    config: WebViewConfig,
    errorStrings: WebViewErrorMessage,
    isOnline: Boolean,
    onMessageReceived: (WebViewMessage) -> Unit,
    onError: () -> Unit,
    onWebPageLoaded: () -> Unit,
    isPreviewMode: Boolean,
    isNetworkingRequest: Boolean,
    dismissErrorScreen: Boolean,
    model: UnauthenticatedWebViewViewModel = viewModel(),
) {
    // Flags are inverted where needed: a preview is not full screen, being offline shows the
    // fallback error, and dismissErrorScreen hides the error message; onError serves for both
    // custom errors and reloads.
    BaseWebViewComponent(
        viewModel = model,
        url = config.url,
        webViewConfig = config,
        webViewErrorMessage = errorStrings,
        isFullScreen = !isPreviewMode,
        showFallbackError = !isOnline,
        showErrorMessage = !dismissErrorScreen,
        autoLoad = isNetworkingRequest,
        onMessageReceived = onMessageReceived,
        onCustomError = onError,
        onReloadAction = onError,
        onPageLoadedAction = onWebPageLoaded,
    )
}

class UnauthenticatedWebViewViewModel @Inject constructor(
    userAgentProvider: UserAgentProvider,
) : BaseWebViewViewModel(userAgentProvider) {

    /** The page is shown once; without a network it is the connection-lost error instead. */
    override fun loadPage(url: String?, autoLoad: Boolean) {
        // Once an error is set or a load has started, later calls do nothing; a first call with
        // autoLoad false sets the connection-lost error, and a later call with autoLoad true
        // returns here, so the error stays for the ViewModel's life.
        if (mutableState.value.error != null || mutableState.value.isLoaded) return
        mutableState.update {
            // Marking the page loaded and loading in one update stops a second call from starting
            // it again.
            if (autoLoad) it.copy(isLoaded = true, isLoading = true) else it.copy(error = WebViewError.ConnectionLostError)
        }
    }

    override fun onUrlChanged(webViewConfig: WebViewConfig, url: String?) {
        // Any URL change ends the loading state; the config and URL are not read.
        mutableState.update { it.copy(isLoading = false) }
    }
}
