/*
 * Turns an OAuth token response into an AuthSession.
 */
package com.stepstone.base.data.mapper

import model.AuthSession
import payload.AuthTokensResponse

/** Maps the OAuth endpoints' tokens to a session. */
class SCOAuthMapper {
    /**
     * Missing tokens become empty strings; expiry and user id are passed on unchanged.
     */
    fun transform(response: AuthTokensResponse) =
        AuthSession(response.accessToken.orEmpty(), response.refreshToken.orEmpty(), response.expiresIn, response.userId)
}
