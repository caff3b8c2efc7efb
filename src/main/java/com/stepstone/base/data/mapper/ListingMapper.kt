/*
 * Builds the stored offer models from listings or from API listing details, and writes the second
 * kind to the offer table.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.ListingData
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.OfferModel
import model.Listing

/** Maps listings to the offers that the device stores. */
class ListingMapper(private val databaseHelper: SCDatabaseHelper) {

    /** A listing that has no country code yet is stored under an empty one. */
    fun mapToOffer(listing: Listing) =
        OfferModel(listing.serverId, listing.countryCode.orEmpty(), title = listing.title, companyName = listing.companyName)

    /**
     * Stores the listing that the API [details] describe and returns it. The details name no
     * country, so it is stored under an empty one; [authToken] and [email] are the session's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveListing(details: ListingData, authToken: String, email: String, isApplied: Boolean): OfferModel {
        // The arguments are positional: server id, an empty country code, null for the third
        // field, then title, company name and the applied flag. A missing API id becomes an empty
        // string.
        val offer = OfferModel(details.id.orEmpty(), "", null, details.title, details.companyName, applied = isApplied)
        databaseHelper.offerDao().saveOffer(offer)
        // The returned instance is the same object that was handed to saveOffer.
        return offer
    }
}
