package app.network.request

import api.payload.FilterResponse as FiltersResponse
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class FiltersRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentUiLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<FiltersResponse>("filters", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun responseType() = FiltersResponse::class.java
}
