package model

import tracking.SearchAndListingTrackingInfo

/** A listing as its screen shows it, with where it was opened from. */
data class ListingModel(
    val listing: Listing,
    val listingUri: String?,
    val isFromSearch: Boolean,
    val trackingInfo: SearchAndListingTrackingInfo?,
    val entryPointId: String?,
    val searchQuery: String?,
)
