/*
 * Loads a translation of one listing with a GET to translate/<listingId>, resolved against the
 * host from BffHostRequestComponent rather than SCDefaultHostRequestComponent. The reply is parsed
 * as ListingTranslationResponse, and no query parameters or body are added.
 */
package app.network.request

import com.stepstone.base.api.ListingTranslationResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.BffHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class ListingTranslateRequest(
    requestComponentsHolder: RequestComponentsHolder<
            SCCurrentSearchLocaleRequestComponent,
            BffHostRequestComponent>,
    listingId: String
) : SCResponseJsonRequest<ListingTranslationResponse>(
    requestUri = "$API/$listingId",
    method = ManagedRequest.Method.GET,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) = Unit
    override fun responseClass() = ListingTranslationResponse::class.java

    private companion object {
        /**
         * Path prefix: listingId "42" gives requestUri "translate/42".
         */
        const val API = "translate"
    }
}
