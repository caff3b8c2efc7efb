/*
 * Shows a job ad in a Compose WebView. JobAdView starts loading the ad through the view model for
 * the given jobId and collects its state. It turns one-shot state flags into caller callbacks
 * (page loaded, open login, open another job ad), each followed by a view-model call that consumes
 * the flag. Once the state holds a WebView config, JobAdViewComposable chooses the authenticated
 * or unauthenticated WebView based on forceRefresh, and messages from the page go back to the view
 * model through sendWebKitMessage.
 */
package jobad.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.search.jobad.R
import com.stepstone.search.jobad.jobad.presentation.JobAdViewModel
import config.WebViewConfig
import config.WebViewErrorMessage
import designtokens.toColor
import theme.DesignTheme
import webview.AuthenticatedWebViewComponent
import webview.unauthenticated.UnauthenticatedWebView

@Composable
internal fun JobAdView(
    model: JobAdViewModel = hiltViewModel(),
    jobId: String,
    forceRefresh: Boolean,
    isOnline: Boolean,
    isPreviewMode: Boolean,
    onWebPageLoaded: (String) -> Unit,
    onErrorReceived: () -> Unit,
    onOpenLogin: () -> Unit,
    onOpenJobAd: (String) -> Unit,
) {
    // The effect is keyed on jobId only, so a new jobId cancels the running load and starts
    // another, while a change to forceRefresh alone never reloads.
    LaunchedEffect(jobId) {
        model.loadJobAd(jobId, forceRefresh)
    }

    // Collection pauses while the lifecycle is below STARTED, which is the library default, so
    // flag-driven effects can only fire while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()

    if (state.isPageLoaded) {
        // The effect runs once each time isPageLoaded turns true. It reads shareLink at that
        // moment, and an absent URL is reported as an empty string.
        LaunchedEffect(true) {
            onWebPageLoaded(state.shareLink.orEmpty())
            model.hideLoadingIndicator()
        }
    }

    // LaunchedEffect(true) starts once each time this branch enters composition and is cancelled
    // when showSaveDialog becomes false, so login opens once per true phase of the flag.
    if (state.showSaveDialog) {
        LaunchedEffect(true) {
            onOpenLogin()
            model.hideSaveDialog()
        }
    }

    // The branch runs only while showOpenJob is true, and it also needs a non-null openJobUrl to
    // act.
    if (state.showOpenJob) {
        LaunchedEffect(true) {
            // When openJobUrl is null, neither the callback nor the reset runs.
            state.openJobUrl?.let {
                onOpenJobAd(it)
                model.resetTransientState()
            }
        }
    }

    state.webViewConfig?.let {
        // The lambda is remembered with isOnline and onErrorReceived as keys, so it never captures
        // an old connectivity value. For example, when offline, retry calls onErrorReceived; when
        // online, retry does nothing.
        val retryButtonAction: () -> Unit = remember(isOnline, onErrorReceived) {
            {
                if (!isOnline) {
                    onErrorReceived()
                }
            }
        }
        // Page-load reporting comes from state.isPageLoaded, so the WebView's own load callback is
        // left as a no-op.
        JobAdViewComposable(
            isTokenRefresh = forceRefresh,
            config = it,
            onMessageReceived = { msg -> model.sendWebKitMessage(msg) },
            isOnline = isOnline,
            onWebPageLoaded = {
                // do nothing
            },
            onErrorReceived = retryButtonAction,
            isPreviewMode = isPreviewMode
        )
    }
}

@Composable
internal fun JobAdViewComposable(
    isTokenRefresh: Boolean,
    config: WebViewConfig,
    onMessageReceived: (WebViewMessage) -> Unit,
    isOnline: Boolean,
    onWebPageLoaded: () -> Unit,
    onErrorReceived: () -> Unit,
    isPreviewMode: Boolean,
) {
    // Both WebView variants fill the width, sit at the top start, and use the theme background
    // colour.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignTheme.tokens.colors.background.toColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the unauthenticated WebView gets the connectivity value, through
            // isNetworkingRequest, and only it receives error and load callbacks.
            if (isTokenRefresh) {
                // When forceRefresh is true, the authenticated component is chosen. It gets only
                // the config, its URL, the error strings and the message callback.
                AuthenticatedWebViewComponent(
                    webViewConfig = config,
                    url = config.url,
                    webViewErrorMessage = WebViewErrorMessage(
                        notFoundMessage = stringResource(id = R.string.webview_error_notAvailable),
                        serverErrorMessage = stringResource(id = R.string.generic_error_retry_something_went_wrong),
                        connectionLostMessage = stringResource(id = R.string.error_internet_connection_details),
                        retryLabel = stringResource(R.string.error_retry)
                    ),
                    onMessageReceived = onMessageReceived,
                )
            } else {
                // isOnline is fixed at true, the real connectivity value goes to
                // isNetworkingRequest, and the error screen is never dismissed from here.
                UnauthenticatedWebView(
                    config = config,
                    errorStrings = WebViewErrorMessage(
                        notFoundMessage = stringResource(id = R.string.webview_error_notAvailable),
                        serverErrorMessage = stringResource(id = R.string.generic_error_retry_something_went_wrong),
                        connectionLostMessage = stringResource(id = R.string.error_internet_connection_details),
                        retryLabel = stringResource(R.string.error_retry)
                    ),
                    isOnline = true,
                    onMessageReceived = onMessageReceived,
                    onError = onErrorReceived,
                    onWebPageLoaded = onWebPageLoaded,
                    isPreviewMode = isPreviewMode,
                    isNetworkingRequest = isOnline,
                    dismissErrorScreen = false
                )
            }
        }
    }
}
