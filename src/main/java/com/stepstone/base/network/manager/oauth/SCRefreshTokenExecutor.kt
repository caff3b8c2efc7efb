/*
 * Sends the refresh-token request blocking, then stores the returned tokens in the session and
 * records the refresh time.
 */
package com.stepstone.base.network.manager.oauth

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCRequestExecutorProvider
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.SCUrlBuilder

/** Exchanges the session's refresh token for new tokens and keeps them, with the time; blocking. */
class SCRefreshTokenExecutor(
    private val requestFactory: SCRequestFactory,
    private val requestExecutorProvider: SCRequestExecutorProvider,
    private val urlBuilder: SCUrlBuilder,
    private val sessionUtil: SCSessionUtil,
    private val timestampOfTokenRefreshHolder: SharedPrefsTimestampOfTokenRefreshHolder,
) {

    /** Throws the request's RequestException when the refresh fails. */
    fun refresh() {
        val request = requestFactory.createRefreshTokensRequest()
        val tokens = requestExecutorProvider.getExecutor(request).execute(urlBuilder.buildUrl(request), request)
        // Null tokens are stored as empty strings. The access token goes to the login hint and the
        // refresh token to the login identifier.
        sessionUtil.saveLoginHint(tokens.accessToken.orEmpty())
        sessionUtil.saveLoginIdentifier(tokens.refreshToken.orEmpty())
        // Written last, so a failed request leaves both the session and the timestamp untouched.
        timestampOfTokenRefreshHolder.saveRefreshTimestamp()
    }
}
