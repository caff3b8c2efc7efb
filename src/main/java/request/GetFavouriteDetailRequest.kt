/*
 * Fetches one favourite by its id. The id goes into the path, the call requires auth, and the JSON
 * answer is parsed into FavouriteResponse, whose payload may be null.
 */
package request

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder
import payload.FavouriteResponse

/** Authenticated GET of one favourite: "favorites/<id>". */
class GetFavouriteDetailRequest(requestComponentsHolder: RequestComponentsHolder<*, *>, favouriteId: String) :
    SCResponseJsonRequest<FavouriteResponse>("favorites/$favouriteId", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = FavouriteResponse::class.java

    override fun requiresAuth() = true
}
