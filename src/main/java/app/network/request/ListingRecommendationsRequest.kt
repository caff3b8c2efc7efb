/*
 * Asks for recommendations related to one listing with an authenticated GET to
 * recommendations/listing/<listingServerId>. The path is fixed at construction, while limit,
 * userId and the excluded ids are appended as query parameters.
 */
package app.network.request

import payload.ListingRecommendationsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class ListingRecommendationsRequest(
    requestComponentsHolder: RequestComponentsHolder<
            SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>,
    listingServerId: String,
    private val limit: Int,
    private val userId: String?,
    private val excludedIds: List<String>?
) : SCResponseJsonRequest<ListingRecommendationsResponse>(
    requestUri = "recommendations/listing/$listingServerId",
    method = ManagedRequest.Method.GET,
    requestComponentsHolder = requestComponentsHolder
) {

    init {
        // Sets this request's timeout to 10000 through the base class.
        setTimeout(10000)
    }

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addParam("limit", limit)
        uriBuilder.addParam("userId", userId)
        // joinToString uses ", " as its separator, so ["12", "34"] becomes "12, 34". A null list
        // passes null, just as a null userId does.
        uriBuilder.addParam("exclude", excludedIds?.joinToString())
    }

    override fun responseClass() = ListingRecommendationsResponse::class.java

    override fun requiresAuth(): Boolean = true
}
