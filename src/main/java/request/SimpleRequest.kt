/*
 * Defines a parameterless GET of the listings path with no offset or filter added, and parses the
 * answer into PagedListingResponse.
 */
package request

import api.payload.PagedListingResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "listings": the first page of the newest listings. */
class SimpleRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<PagedListingResponse>("listings", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = PagedListingResponse::class.java
}
