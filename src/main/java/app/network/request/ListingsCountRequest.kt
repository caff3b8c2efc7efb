/*
 * Asks how many listings match a set of search criteria with a GET to listings/count, parsed as
 * CountResponse. The criteria are read from counterApi and written into the URI by
 * SCSearchCriteriaParameterProvider, so the request has no body.
 */
package app.network.request

import api.payload.CountResponse
import com.stepstone.base.api.SearchCriteriaApi
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class ListingsCountRequest(
    requestComponentsHolder: RequestComponentsHolder<
            SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
    private val counterApi: SearchCriteriaApi
) : SCResponseJsonRequest<CountResponse>(
    requestUri = "listings/count",
    method = ManagedRequest.Method.GET,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // Criteria are added in this order: keywords, then the min/max range, then category ids,
        // then location ids. The provider decides how each value is encoded.
        searchCriteriaParameterProvider.apply {
            addKeywords(uriBuilder, counterApi.keywords)
            addRange(uriBuilder, counterApi.rangeMin, counterApi.rangeMax)
            addCategories(uriBuilder, counterApi.categoryIds)
            addLocations(uriBuilder, counterApi.locationIds)

        }
    }

    override fun responseClass() = CountResponse::class.java
}
