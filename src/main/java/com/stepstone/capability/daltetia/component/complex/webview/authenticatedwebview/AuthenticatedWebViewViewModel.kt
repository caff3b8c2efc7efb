/*
 * Syncs cookies as the web view navigates and loads pages after clearing session cookies, keeping
 * results in the shared mutable state. Navigation only syncs cookies for pages whose host matches
 * the configured home page host. Both entry points return early while an error is in the state, so
 * an error stays until something else clears it. Page loading runs in viewModelScope and maps each
 * cookie service exception type, and any other exception, to a WebViewError.
 */
package com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.CookieManagerService.CookieLogoutException
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.CookieManagerService.CookieSyncException
import com.stepstone.capability.designkit.component.complex.webview.basewebview.BaseWebViewViewModel
import com.stepstone.capability.designkit.component.complex.webview.basewebview.UserAgentProvider
import com.stepstone.capability.designkit.component.complex.webview.basewebview.WebViewError
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import config.WebViewConfig
import timber.log.Timber

class AuthenticatedWebViewViewModel @Inject constructor(
    private val cookieManagerService: CookieManagerService,
    userAgentProviderService: UserAgentProvider
) : BaseWebViewViewModel(userAgentProviderService) {

    override fun onUrlChanged(webViewConfig: WebViewConfig, url: String?) {
        // Once an error is set, navigation no longer changes loading state or syncs cookies.
        if (mutableState.value.error != null) return
        mutableState.update { it.copy(isLoading = false) }

        viewModelScope.launch {
            if (url != null) {
                // Cookies are only synced for pages on the configured home host
                val pageHost = Uri.parse(url).host
                // For example, with home host "a.com", a page on "a.com" is synced and a page on
                // "b.com" is skipped.
                if (pageHost == webViewConfig.homePageUri.host) {
                    cookieManagerService.syncCookies(url)
                }
            }
        }
    }

    override fun loadPage(url: String?, shouldShowError: Boolean) {
        if (mutableState.value.error != null) return
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, error = null) }
            try {
                // A null url skips clearing cookies but still goes on to mark the page loaded.
                url?.let { cookieManagerService.clearSessionCookies(it) }
                mutableState.update {
                    // With a session, loading ends here; without one, isLoaded becomes true while
                    // isLoading stays true.
                    if (mutableState.value.hasSession) it.copy(isLoaded = true, isLoading = false)
                    else it.copy(isLoaded = true, isLoading = true)
                }
            } catch (e: CookieLogoutException) {
                Timber.e(e)
                mutableState.update {
                    it.copy(
                        isLoaded = false,
                        isLoading = false,
                        error = WebViewError.ConnectionLostError
                    )
                }
            } catch (e: CookieSyncException) {
                // A sync failure only becomes a visible NotFoundError when the caller asks for
                // errors; otherwise it is treated like a load without a session.
                if (shouldShowError) {
                    Timber.e(e)
                    mutableState.update {
                        it.copy(
                            isLoaded = false,
                            isLoading = false,
                            error = WebViewError.NotFoundError
                        )
                    }
                } else {
                    mutableState.update {
                        it.copy(isLoaded = true, isLoading = true)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                mutableState.update {
                    it.copy(
                        isLoaded = false,
                        isLoading = false,
                        error = WebViewError.NotFoundError
                    )
                }
            }
        }
    }
}
