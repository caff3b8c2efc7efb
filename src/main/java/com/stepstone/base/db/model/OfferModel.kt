package com.stepstone.base.db.model

/**
 * A listing stored on the device, with its favourite when the user saved it, and whether the user
 * applied to it. [favouriteId] and [favouriteDate] are the server's, for an offer that the server's
 * favourites list gave.
 */
class OfferModel(
    var listingId: String,
    var countryCode: String,
    var userId: String? = null,
    var title: String? = null,
    var companyName: String? = null,
    var favouriteId: String? = null,
    var favouriteDate: String? = null,
    var favourite: Favourite? = null,
    var applied: Boolean = false,
)
