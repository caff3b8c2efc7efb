/*
 * Describes a GET to the filters path whose reply is parsed into FilterResponse. Host and locale
 * come from the default-host and current-UI-locale components of the holder it is given.
 */
package app.network.request

import api.payload.FilterResponse
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class FiltersRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentUiLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<FilterResponse>("filters", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * Adds no query parameters, so nothing beyond the filters path is appended here.
     */
    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun responseType() = FilterResponse::class.java
}
