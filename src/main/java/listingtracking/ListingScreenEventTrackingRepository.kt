/*
 * The contract for tracking listing-screen actions.
 */
package listingtracking

import tracking.SearchAndListingTrackingInfo

/** Tracks what the user does on a listing's screen. */
interface ListingScreenEventTrackingRepository {
    /**
     * Only listingId is non-null; every other argument may be null.
     */
    fun trackListingShared(
        listingId: String,
        advertId: Long?,
        caid: String?,
        searchInfo: SearchAndListingTrackingInfo?,
        searchUrl: String?,
        gaCategory: Int?,
    )
}
