/*
 * Declares suspending cookie operations keyed by URL, plus two exception types callers catch to
 * tell sync failures from logout failures.
 */
package com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview

interface CookieManagerService {
    suspend fun syncCookies(url: String)

    @Throws(CookieSyncException::class, CookieLogoutException::class)
    suspend fun clearSessionCookies(onLogoutJourneyPoint: String)

    class CookieSyncException(cause: Throwable? = null) : Exception(cause)
    class CookieLogoutException(cause: Throwable? = null) : Exception(cause)
}
