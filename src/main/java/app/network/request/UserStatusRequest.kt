/*
 * Posts an email to users/status with an explicit JSON content type and parses the reply as
 * StatusResponse. It does not override requiresAuth.
 */
package app.network.request

import api.payload.StatusResponse
import app.network.body.UserStatusBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

/**
 * The format string has no placeholder, so the path is always users/status. The email reaches the
 * server only through UserStatusBody.
 */
class UserStatusRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val email: String
) : SCResponseJsonRequest<StatusResponse>(
    String.format("users/status", email),
    ManagedRequest.Method.POST,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder?) {}

    override fun body(): RequestPayload = UserStatusBody(email)

    /**
     * Sets the content type of the body to application/json.
     */
    override fun contentType(): String = "application/json"

    override fun responseType(): Class<StatusResponse> = StatusResponse::class.java
}
