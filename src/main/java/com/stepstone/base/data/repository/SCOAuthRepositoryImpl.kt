/*
 * Obtains auth sessions from the network, either by refreshing tokens or by logging in with
 * credentials. Each public method wraps a blocking request in Single.fromCallable, so nothing is
 * sent until subscription. It then maps the token response into an AuthSession with the OAuth
 * mapper.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.SCOAuthMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import model.AuthSession
import payload.AuthTokensResponse
import app.repository.OAuthRepository

@Singleton
class SCOAuthRepositoryImpl @Inject constructor(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val oAuthMapper: SCOAuthMapper
) : OAuthRepository {

    private fun refreshTokens(refreshToken: String): AuthTokensResponse {
        // Every refresh passes true as the factory's second argument.
        val request = requestFactory.createRefreshTokensWithTokenRequest(refreshToken, true)
        return requestManager.executeBlocking(request)
    }

    private fun loginWithCredentials(username: String, password: String, loginFlow: String): AuthTokensResponse {
        val request = requestFactory.createLoginRequest(username, password, loginFlow)
        return requestManager.executeBlocking(request)
    }

    /**
     * A failing request or mapping reaches the subscriber as an error; no retry or fallback
     * happens here.
     */
    override fun refreshAuthTokens(refreshToken: String): Single<AuthSession> =
            Single.fromCallable { refreshTokens(refreshToken) }
                    .map { oAuthMapper.transform(it) }

    override fun authenticate(username: String, password: String, loginFlow: String): Single<AuthSession> =
            Single.fromCallable { loginWithCredentials(username, password, loginFlow) }
                    .map { oAuthMapper.transform(it) }

}
