/*
 * Authenticated GET of "favorites/list" with no query parameters, parsed as FavouritesResponse; it
 * pairs with AddFavouritesRequest and DeleteFavouriteRequest, which use the other "favorites/"
 * paths.
 */
package app.network.request

import api.payload.FavouritesResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class GetFavouritesRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>) : SCResponseJsonRequest<FavouritesResponse>("favorites/list", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {

    }

    /**
     * The explicit Class<FavouritesResponse> return type must match the SCResponseJsonRequest type
     * argument.
     */
    override fun getResponseClass(): Class<FavouritesResponse> = FavouritesResponse::class.java

    override fun requiresAuthentication() = true

}
