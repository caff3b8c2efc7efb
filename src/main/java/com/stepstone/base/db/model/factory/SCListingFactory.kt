/*
 * Turns the server's favourites into OfferModels for one user and country.
 */
package com.stepstone.base.db.model.factory

import com.stepstone.base.db.model.Favourite
import com.stepstone.base.db.model.OfferModel

/** Turns the server's favourites into the user's offers. */
class SCListingFactory {
    fun createListings(favourites: List<Favourite>, userId: String, countryCode: String): List<OfferModel> =
        favourites.map {
            // The favourite's id and date go into favouriteId and favouriteDate, and the favourite
            // field stays null.
            OfferModel(it.listingServerId, countryCode, userId, favouriteId = it.id, favouriteDate = it.createdAt)
        }
}
