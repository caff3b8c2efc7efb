package com.stepstone.base.data.mapper

import com.stepstone.base.db.model.OfferModel
import model.Listing

/** Maps listings to the offers that the device stores. */
class ListingMapper {

    /** A listing that has no country code yet is stored under an empty one. */
    fun mapToOffer(listing: Listing) =
        OfferModel(listing.serverId, listing.countryCode.orEmpty(), title = listing.title, companyName = listing.companyName)
}
