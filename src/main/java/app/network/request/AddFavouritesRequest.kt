/*
 * Authenticated POST to "favorites/create" that sends one or more favourites as a single "ids"
 * query parameter and parses a GenericResponse.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import transform.Joiner
import transform.Transformer

class AddFavouritesRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>, vararg private val favourites: Favourite) : SCResponseJsonRequest<GenericResponse>("favorites/create", ManagedRequest.Method.POST, requestComponentsHolder), Transformer<Favourite, String> {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // The request passes itself as the Transformer, so Joiner.join receives each Favourite
        // mapped by transform below to its listingServerId.
        uriBuilder.setQueryParameter("ids", Joiner.join(favourites, this))
    }

    override fun getResponseClass() = GenericResponse::class.java

    override fun requiresAuthentication() = true

    /**
     * Only the server-side id is sent; other Favourite fields never reach the request.
     */
    override fun transform(item: Favourite): String = item.listingServerId
}
