package app.network.request

import api.payload.UserStatusResponse
import app.network.body.UserStatusBody
import app.network.holder.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

internal class UserStatusRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val email: String
) : SCResponseJsonRequest<UserStatusResponse>(
    String.format("users/status", email),
    ManagedRequest.Method.POST,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder?) {}

    override fun body(): RequestPayload = UserStatusBody(email)

    override fun contentType(): String = "application/json"

    override fun responseType(): Class<UserStatusResponse> = UserStatusResponse::class.java
}
