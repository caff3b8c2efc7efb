/*
 * Fetches the questions of one listing with a GET to listings/<listingId>/questions, embedding the
 * id in the path at construction. It sends no body and no extra query parameters, and the reply is
 * parsed as ListingQuestionsResponse.
 */
package app.network.request

import payload.ListingQuestionsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

internal class ListingQuestionsRequest(
    listingId: String,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<ListingQuestionsResponse>(
    requestUri = "listings/$listingId/questions",
    method = ManagedRequest.Method.GET,
    requestComponentsHolder = requestComponentsHolder) {

    /**
     * The path already holds the listing id, so nothing is added here.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun responseClass() = ListingQuestionsResponse::class.java
}
