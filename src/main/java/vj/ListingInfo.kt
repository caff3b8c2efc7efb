package vj

/** The listing that a result list reports as seen. */
data class ListingInfo(val listingId: String)
