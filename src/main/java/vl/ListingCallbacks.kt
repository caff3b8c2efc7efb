/*
 * The list reads the offer count, screen state and router from its host. It calls back to open a
 * listing in one of three ways, report scrolling, build listing arguments, update app indexing and
 * mark listings seen.
 */
package vl

import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import model.Listing
import model.ListingModel
import routing.SearchType
import screen.SearchSource
import sorting.SortingOption
import tracking.SearchAndListingTrackingInfo
import vj.ListingInfo

/** What a result list asks of the screen that holds it: opening listings, indexing and marking them seen. */
interface ListingCallbacks {
    /**
     * Writable and nullable, so the list can set the count once it is known.
     */
    var offersCount: Int?
    val screenState: SearchSource
    val router: SearchType

    /**
     * Takes the sorting option in force and tracking info that may be null, unlike
     * openListingScreen, which requires it.
     */
    fun openListing(sortingOption: SortingOption, listing: Listing, trackingInfo: SearchAndListingTrackingInfo?)
    fun openListingScreen(listing: Listing, searchAndListingTrackingInfo: SearchAndListingTrackingInfo)
    fun openListingWithEntryPoint(
        listing: Listing,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo?,
        offerEntryPoint: SCListingScreenEntryPoint
    )
    /**
     * The position comes with a fractional offset within it.
     */
    fun onScrolled(position: Int, offset: Float)
    fun createListingArgs(listing: Listing): ListingModel
    fun updateAppIndexing(listing: Listing)
    fun onListingSeen(listingInfo: ListingInfo)
}
