/*
 * Declares the login and token-refresh calls; each answers once with the resulting AuthSession.
 */
package app.repository

import io.reactivex.Single
import model.AuthSession

/** Logs the user in and renews the session's tokens with the job board's OAuth endpoints. */
interface OAuthRepository {
    fun refreshAuthTokens(refreshToken: String): Single<AuthSession>
    fun authenticate(username: String, password: String, loginFlow: String): Single<AuthSession>
}
