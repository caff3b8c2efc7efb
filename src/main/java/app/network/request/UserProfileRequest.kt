/*
 * Fetches users/profile with an authenticated GET, using the search-locale and default-host
 * components. The reply is parsed as ProfileResponse.
 */
package app.network.request

import api.payload.ProfileResponse
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class UserProfileRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<ProfileResponse>("users/profile", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * Adds nothing to the URI. The same users/profile path also serves the PUT in
     * UserProfileUpdateRequest.
     */
    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun responseType(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun requiresAuth(): Boolean = true
}
