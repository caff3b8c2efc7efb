/*
 * Updates the user's first and last name with an authenticated PUT to users/profile. The names
 * travel in UserProfileUpdateBody, and the reply is read as EmptyResponse.
 */
package app.network.request

import api.payload.EmptyResponse
import app.network.body.UserProfileUpdateBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class UserProfileUpdateRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val firstName: String,
    private val lastName: String
) : SCResponseJsonRequest<EmptyResponse>("users/profile", ManagedRequest.Method.PUT, requestComponentsHolder) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    /**
     * The names are passed by position, first then last, matching the constructor's order. No
     * trimming or checks happen here, so empty strings are sent as given.
     */
    override fun body(): RequestPayload = UserProfileUpdateBody(firstName, lastName)

    override fun responseType(): Class<EmptyResponse> = EmptyResponse::class.java

    override fun requiresAuth(): Boolean = true
}
