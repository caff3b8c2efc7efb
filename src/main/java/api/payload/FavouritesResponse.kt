/*
 * Holds the parsed favourites-list answer.
 */
package api.payload

import com.stepstone.base.db.model.Favourite

/** favorites/list: {code, description, favourites}. */
class FavouritesResponse {
    var code: String? = null
    var description: String? = null
    private var favourites: List<Favourite>? = null

    /**
     * Gives an empty list when the answer had no favourites.
     */
    fun getFavourites(): List<Favourite> = favourites.orEmpty()
}
