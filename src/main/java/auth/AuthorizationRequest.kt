/*
 * Posts the username, password and login flow as the request payload and parses the answer into
 * AuthTokensResponse. It uses the holder's search-locale and default-host components.
 */
package auth

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import payload.AuthTokensResponse

/** Login with e-mail and password: POST "oauth/token", answered with the session's tokens. */
class AuthorizationRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val username: String,
    private val password: String,
    private val flow: String,
) : SCResponseJsonRequest<AuthTokensResponse>("oauth/token", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * A new Body is built on each call from the values given to the constructor.
     */
    override fun body(): RequestPayload = Body(username, password, flow)

    /**
     * Names the class that the answer is parsed into.
     */
    override fun responseType() = AuthTokensResponse::class.java

    private class Body(val username: String, val password: String, val flow: String) : RequestPayload
}
