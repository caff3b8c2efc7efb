/*
 * Authenticated deletion of one favourite via POST, not DELETE, to "favorites/<id>/delete"; the id
 * is formatted into the path and the reply parsed as GenericResponse.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class DeleteFavouriteRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>, id: String) : SCResponseJsonRequest<GenericResponse>(String.format("favorites/%s/delete", id), ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * No query parameters: the favourite id is carried only by the path, unlike
     * AddFavouritesRequest which sends ids as a parameter.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {

    }

    override fun getResponseClass() = GenericResponse::class.java

    override fun requiresAuthentication() = true

}
