/*
 * Keeps authorization cookies in step between the Android WebView CookieManager and TokenStorage,
 * in both directions. syncCookies reads the AuthCA and AuthCARefresh cookies for a URL and writes
 * any changed value into the matching stored token. clearSessionCookies first logs out through the
 * legacy service, then copies the harmonized cookie header into the CookieManager for the
 * harmonize host. Failures in the second path surface as CookieManagerService exceptions.
 */
package com.stepstone.app.util

import android.webkit.CookieManager
import authorization.LegacyAuthorizationErrors
import authorization.LegacyAuthorizationService
import config.HostConfig
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.CookieManagerService
import com.stepstone.capability.network.api.authorization.HarmonizedAuthorizationCookieHeaderStorage
import com.stepstone.capability.network.api.token.TokenStorage
import cookies.CookieUtils
import javax.inject.Inject
import logging.Logger
import token.TokenType

class CookieManagerServiceImpl @Inject constructor(
    private val harmonizedAuthorizationCookieHeaderStorage: HarmonizedAuthorizationCookieHeaderStorage,
    private val legacyAuthorizationService: LegacyAuthorizationService,
    private val tokenStorage: TokenStorage,
    private val hostConfig: HostConfig,
) : CookieManagerService {

    /**
     * Adds the secure and httpOnly attributes, so "a=b" is set as "a=b; secure; httpOnly".
     */
    private fun String.withSecureFlags(): String = "$this; secure; httpOnly"

    private fun applyTokensToCookieManager(host: String, tokens: List<String>) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            tokens.forEach { token ->
                setCookie(host, token.withSecureFlags())
            }
            // Writes the cookies set above to persistent storage.
            flush()
            Logger.info("Applied TokenStorage tokens to CookieManager")
        }
    }

    private suspend fun updateToken(newTokenValue: String?, tokenType: TokenType) {
        // A null or empty cookie value leaves the stored token unchanged.
        val tokenValue = newTokenValue?.takeIf { it.isNotEmpty() } ?: return
        // Only updates a token that already exists; no new token is created for a missing type.
        val savedToken = tokenStorage.getToken(tokenType) ?: return

        // Skips the write when the cookie matches what is stored.
        if (tokenValue == savedToken.token) return

        // copy keeps every other field of the saved token and replaces only its value.
        tokenStorage.saveToken(
            savedToken.copy(
                token = tokenValue
            )
        )

        Logger.info("Stored $tokenType token from CookieManager to TokenStorage")
    }

    override suspend fun syncCookies(url: String) {
        val cookies = CookieUtils.parseCookies(CookieManager.getInstance(), url)

        val authCAToken = cookies["AuthCA"]
        updateToken(authCAToken, TokenType.HARMONIZED_AUTHORIZATION)

        val refreshToken = cookies["AuthCARefresh"]
        updateToken(refreshToken, TokenType.HARMONIZED_REFRESH)
    }

    override suspend fun clearSessionCookies(onLogoutJourneyPoint: String) {
        try {
            // Logout runs first; if it fails, the wrapped exception stops the method before any
            // cookie is touched.
            legacyAuthorizationService.logout(onLogoutJourneyPoint)
        } catch (e: LegacyAuthorizationErrors.LegacyAuthorizationException) {
            throw CookieManagerService.CookieLogoutException(e)
        }

        val harmonizedCookies = harmonizedAuthorizationCookieHeaderStorage.fetchHeader()
        val harmonizeUrl = hostConfig.harmonizeHost.toString()
        // A missing header or missing cookieHeader gives an empty list; "a=1; b=2" gives "a=1" and
        // " b=2".
        val tokens = harmonizedCookies?.cookieHeader?.split(";").orEmpty()

        // With no cookies to apply, callers get a CookieSyncException instead of a silent no-op.
        if (tokens.isEmpty()){
            throw CookieManagerService.CookieSyncException(IllegalStateException("Authorization cookies are not available"))
        }

        applyTokensToCookieManager(harmonizeUrl, tokens)
    }
}
