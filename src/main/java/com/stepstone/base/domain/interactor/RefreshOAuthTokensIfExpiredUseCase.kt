/*
 * Refreshes the OAuth tokens only after one hour has passed since the stored refresh timestamp.
 * Otherwise it reports that the tokens are still valid.
 */
package com.stepstone.base.domain.interactor

import auth.OAuthRequestResult
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor
import com.stepstone.base.network.manager.oauth.SharedPrefsTimestampOfTokenRefreshHolder
import io.reactivex.Observable
import timber.log.Timber
import usecase.UseCase

/**
 * Exchanges the session's refresh token for new tokens once the access token has outlived
 * [TOKEN_LIFETIME_MS] since the last refresh; the parameter is a tag for the log.
 */
class RefreshOAuthTokensIfExpiredUseCase(
    private val refreshTokenExecutor: SCRefreshTokenExecutor,
    private val timestampOfTokenRefreshHolder: SharedPrefsTimestampOfTokenRefreshHolder,
    private val dateProvider: SCDateProvider,
) : UseCase<OAuthRequestResult, String>() {

    override fun buildObservable(params: String): Observable<OAuthRequestResult> = Observable.fromCallable {
        // Milliseconds since the last recorded refresh.
        val age = dateProvider.getCurrentTimeMillis() - timestampOfTokenRefreshHolder.getRefreshTimestamp()
        // At exactly 3,599,999 ms the tokens count as valid; at 3,600,000 or more they are
        // refreshed.
        if (age < TOKEN_LIFETIME_MS) {
            OAuthRequestResult.TokensValid
        } else {
            Timber.d("%s: refreshing the OAuth tokens", params)
            // An exception from refresh becomes onError, so RefreshedTokens is emitted only after
            // refresh returns.
            refreshTokenExecutor.refresh()
            OAuthRequestResult.RefreshedTokens
        }
    }

    private companion object {
        /**
         * 60 × 60 × 1000 = 3,600,000 ms, one hour.
         */
        const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L
    }
}
