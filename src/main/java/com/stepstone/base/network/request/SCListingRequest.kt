/*
 * Builds a GET request for one listing and reads the JSON answer as a ListingResponse. The listing
 * id is put into the path exactly as given, so "123" becomes "listings/123". The holder, with its
 * search-locale and default-host components, goes to the base request unchanged.
 */
package com.stepstone.base.network.request

import api.payload.ListingResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/** GET listings/{id}: the details of one listing. */
class SCListingRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    listingRequestId: String
) : SCResponseJsonRequest<ListingResponse>(
    requestUri = "listings/$listingRequestId",
    method = ManagedRequest.Method.GET,
    requestComponentsHolder = requestComponentsHolder) {

    /**
     * The id travels in the path, so this request adds no query parameters of its own.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = Unit
    /**
     * The class that the JSON answer is parsed into.
     */
    override fun responseClass() = ListingResponse::class.java
}
