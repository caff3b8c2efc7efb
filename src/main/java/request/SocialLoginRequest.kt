/*
 * Trades a sign-in provider's token for the app's own tokens. The provider name and the token go
 * in a JSON body, and the answer is parsed into AuthTokensResponse.
 */
package request

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder
import payload.AuthTokensResponse

/** POST "oauth/social": the session's tokens for the sign-in provider's token. */
class SocialLoginRequest(
    requestComponentsHolder: RequestComponentsHolder<*, *>,
    private val socialLoginProvider: String,
    private val token: String,
) : SCResponseJsonRequest<AuthTokensResponse>("oauth/social", ManagedRequest.Method.POST, requestComponentsHolder) {

    override fun body(): RequestPayload = Body(socialLoginProvider, token)

    override fun responseClass() = AuthTokensResponse::class.java

    /**
     * The constructor's socialLoginProvider is sent under the key provider, because that is the
     * name of the body's field.
     */
    private class Body(val provider: String, val token: String) : RequestPayload
}
