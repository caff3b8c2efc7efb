/*
 * Renders a web view screen from the state of a BaseWebViewViewModel, with a loading overlay and
 * error sheets on top. The view model's state flow is collected here. The config is applied once
 * on first composition, and a lifecycle observer asks for the page on every start. The web view
 * appears only after a config exists and the state says loaded, and its callbacks send errors,
 * loaded urls and reloads back into the view model. When an error is set the web view is removed
 * and a matching sheet is shown, whose retry button calls retry to bring it back.
 */
package com.stepstone.capability.designkit.component.complex.webview.basewebview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import sheet.ErrorSheet
import sheet.ErrorSheetStyle
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.capability.designkit.component.complex.webview.renderWebView
import options.WebViewOptions
import config.WebViewConfig
import config.WebViewErrorMessage
import loading.LoadingIndicator
import loading.LoadingIndicatorConfig
import modifier.touchEnabled
import theme.DesignKitColor
import designtokens.toColor

@Composable
fun BaseWebViewComponent(
    viewModel: BaseWebViewViewModel,
    url: String? = null,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    webViewConfig: WebViewConfig,
    webViewErrorMessage: WebViewErrorMessage,
    isFullScreen: Boolean = false,
    showProgress: Boolean = false,
    showFallbackError: Boolean = false,
    options: WebViewOptions? = null,
    showLoading: Boolean = true,
    showErrorMessage: Boolean = true,
    autoLoad: Boolean = true,
    allowReload: Boolean = true,
    onMessageReceived: (WebViewMessage) -> Unit,
    onCustomError: () -> Unit = {},
    onReloadAction: () -> Unit = {},
    onPageLoadedAction: () -> Unit = {}
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so the
    // latest state is picked up again when the owner returns to the foreground.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once while the composable stays in composition, so a later
    // webViewConfig is not applied again; until it runs, state.config is null and no web view is
    // drawn.
    LaunchedEffect(Unit) {
        viewModel.applyConfig(webViewConfig)
    }

    // Asks the view model to load the page each time the owner starts, with the latest url and
    // autoLoad.
    val currentUrl by rememberUpdatedState(url)
    val currentAutoLoad by rememberUpdatedState(autoLoad)
    // Keyed on the owner: a new owner disposes the old observer and registers a fresh one on the
    // new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                viewModel.loadPage(currentUrl, currentAutoLoad)
            }
        }

        // A newly added observer is sent the events up to the owner's current state, so if the
        // owner is already started, ON_START arrives at once and the first load happens without
        // waiting for a restart.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose stops loadPage calls once the component leaves
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // While loading, the content is dimmed and not interactive.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .touchEnabled(!state.isLoading)
            .alpha(alpha = if (state.isLoading) 0.5F else 1F),
        contentAlignment = Alignment.Center
    ) {
        // The web view exists only when applyConfig has run and isLoaded is true. onWebViewError
        // sets isLoaded to false, so an error removes the web view while its sheet is up, and
        // retry sets it back to true.
        state.config?.let {
            if (state.isLoaded) {
                // onLoaded passes the webViewConfig parameter, not the state config holding the
                // provider's user agent, and onReload clears canRetry before the caller's action
                // runs.
                renderWebView(
                    config = it,
                    isFullScreen = isFullScreen,
                    showProgressBar = showProgress,
                    options = options,
                    allowRetry = state.canRetry,
                    onMessageReceived = onMessageReceived,
                    onError = viewModel::onWebViewError,
                    onLoaded = { url ->
                        viewModel.onUrlChanged(webViewConfig, url)
                        onPageLoadedAction()
                    },
                    onReload = {
                        viewModel.reset()
                        onReloadAction()
                    },
                    showErrorComposable = showErrorMessage,
                    allowReload = allowReload,
                )
            }
        }

        // Drawn after the web view so the Box stacks it on top; it sits inside the dimmed Box, so
        // it also gets the 0.5 alpha.
        if (state.isLoading && showLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DesignKitColor.Primary.FillTertiary.toColor()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingIndicator(Modifier.fillMaxWidth(), LoadingIndicatorConfig())
            }
        }

        // Without built-in error messages the caller handles the error itself.
        if (!showErrorMessage && state.error != null) {
            // Called from composition, so it runs again on each recomposition while the error
            // stays set, and no built-in sheet is drawn.
            onCustomError()
        } else {
            // Exhaustive over the sealed WebViewError and null, so a new error type must get a
            // branch here.
            when (state.error) {
                WebViewError.ConnectionLostError -> {
                    // The retry button calls retry, which clears the error and renders the web
                    // view again with retry allowed.
                    ErrorSheet(
                        buttonLabel = webViewErrorMessage.retryLabel,
                        label = webViewErrorMessage.connectionLostMessage,
                        style = ErrorSheetStyle.Connection,
                        onButtonClick = viewModel::retry
                    )
                }
                WebViewError.ServerError -> {
                    ErrorSheet(
                        buttonLabel = webViewErrorMessage.retryLabel,
                        label = webViewErrorMessage.serverErrorMessage,
                        style = ErrorSheetStyle.Default,
                        onButtonClick = viewModel::retry
                    )
                }
                // No button is given, so a missing page offers no retry from this sheet.
                WebViewError.NotFoundError -> {
                    ErrorSheet(
                        label = webViewErrorMessage.notFoundMessage,
                        style = ErrorSheetStyle.Default
                    )
                }
                null -> {}
            }
        }

        // Independent of state.error: with the flag set this sheet shows even with no error, and
        // it is drawn over any error sheet already shown.
        if (showFallbackError && showErrorMessage) {
            ErrorSheet(
                buttonLabel = webViewErrorMessage.retryLabel,
                label = webViewErrorMessage.serverErrorMessage,
                style = ErrorSheetStyle.Default,
                onButtonClick = viewModel::retry
            )
        }
    }
}
