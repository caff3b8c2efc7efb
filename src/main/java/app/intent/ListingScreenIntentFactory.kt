/*
 * Builds Intents for ListingActivity. Both builders go through create, which puts one
 * ListingActivityExtrasModel extra. When no tracking info is given, both fall back to an empty
 * SearchAndListingTrackingInfo.
 */
package app.intent

import android.app.Application
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import extras.ListingActivityExtrasModel
import model.Listing
import routing.SearchType
import sorting.SortingOption
import tracking.SearchAndListingTrackingInfo

/** Intents that open the listing screen for a listing, as ListingActivity reads them. */
class ListingScreenIntentFactory(private val application: Application) {

    /**
     * Without a listing, the extras carry a null URL; only the id, the tracking info and the URL
     * reach the intent.
     */
    fun createListingIntent(
        listingId: String,
        listing: Listing?,
        trackingInfo: SearchAndListingTrackingInfo?,
        entryPoint: SCSearchResultsScreenEntryPoint?
    ): Intent = create(ListingActivityExtrasModel(listingId, trackingInfo ?: SearchAndListingTrackingInfo(), listing?.url))

    /**
     * Adds the search's keywords to the extras (null when there is no search) along with the
     * search type, and puts the entry point in a separate "entryPoint" extra.
     */
    fun createListingIntentForSearch(
        listingId: String,
        offersCount: Int?,
        router: SearchType,
        sortingOption: SortingOption?,
        sinceDate: Long,
        listing: Listing?,
        search: SCAbstractSearch?,
        trackingInfo: SearchAndListingTrackingInfo?,
        entryPoint: SCListingScreenEntryPoint
    ): Intent = create(
        ListingActivityExtrasModel(
            listingId,
            trackingInfo ?: SearchAndListingTrackingInfo(),
            listing?.url,
            searchQuery = search?.searchCriteria?.keywords,
            searchType = router
        )
    ).putExtra("entryPoint", entryPoint)

    /**
     * The extra's key must match the one ListingActivity reads.
     */
    private fun create(extras: ListingActivityExtrasModel) =
        Intent(application, ListingActivity::class.java).putExtra("listingActivityExtrasModel", extras)
}
