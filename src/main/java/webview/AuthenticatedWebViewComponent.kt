/*
 * A composable that shows an authenticated web page by handing everything to the base web view
 * component with the given view model. The toolbar, cache, JavaScript, file access and overlay
 * settings are packed into one options object. The progress flag, config, error message and both
 * callbacks pass straight through. By default the view model comes from viewModel() and the
 * lifecycle owner from the composition's local owner.
 */
package webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.AuthenticatedWebViewViewModel
import com.stepstone.capability.designkit.component.complex.webview.basewebview.BaseWebViewComponent
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import config.WebViewConfig
import config.WebViewErrorMessage
import options.WebViewOptions
import overlay.WebViewOverlay

/**
 * Only url, webViewConfig, webViewErrorMessage and onMessageReceived have no default. The options
 * are passed by position, so their order must match the WebViewOptions constructor.
 */
@Composable
fun AuthenticatedWebViewComponent(
    model: AuthenticatedWebViewViewModel = viewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    webViewConfig: WebViewConfig,
    webViewErrorMessage: WebViewErrorMessage,
    showToolbar: Boolean = false,
    url: String,
    showProgressBar: Boolean = false,
    isCacheEnabled: Boolean = false,
    isJavaScriptEnabled: Boolean = true,
    allowFileAccess: Boolean = true,
    overlay: WebViewOverlay? = null,
    onMessageReceived: (WebViewMessage) -> Unit,
    onCustomError: () -> Unit = {},
) {
    // The page's own settings and what is drawn with it go to the web view as its options.
    BaseWebViewComponent(
        viewModel = model,
        url = url,
        lifecycleOwner = lifecycleOwner,
        webViewConfig = webViewConfig,
        webViewErrorMessage = webViewErrorMessage,
        showProgress = showProgressBar,
        options = WebViewOptions(showToolbar, isCacheEnabled, isJavaScriptEnabled, allowFileAccess, overlay),
        onMessageReceived = onMessageReceived,
        onCustomError = onCustomError,
    )
}
