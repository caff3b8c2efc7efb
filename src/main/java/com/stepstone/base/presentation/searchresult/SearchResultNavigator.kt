/*
 * Turns a search result into navigation. navigateToListing always starts the listing activity from
 * the fragment's activity. navigateToJobDetails hands the listing to a parent ListingCallbacks
 * when one exists, and otherwise starts the activity. navigateToLogin starts the login screen from
 * the fragment, using an intent factory fetched from the service locator on each call.
 */
package com.stepstone.base.presentation.searchresult

import androidx.fragment.app.Fragment
import app.intent.ListingScreenIntentFactory
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.intentfactory.SCLoginScreenIntentFactory
import com.stepstone.base.db.model.SCAbstractSearch
import di.ServiceLocator
import model.Listing
import routing.SearchType
import screen.SearchSource
import sorting.SortingOption
import tracking.SearchAndListingTrackingInfo
import vj.ListingInfo
import vl.ListingCallbacks

/**
 * Opens what the search results lead to: a listing (request code 1, delivered to the activity) and
 * the login screen. A listing opened from the list is first indexed and marked seen by the screen
 * that holds the list.
 */
class SearchResultNavigator(private val listingScreenIntentFactory: ListingScreenIntentFactory) {

    /**
     * The nullable arguments go to the intent factory as they are.
     */
    fun navigateToListing(
        fragment: Fragment,
        listingId: String,
        offersCount: Int?,
        router: SearchType,
        sortingOption: SortingOption?,
        sinceDate: Long,
        listing: Listing?,
        search: SCAbstractSearch?,
        trackingInfo: SearchAndListingTrackingInfo?,
        entryPoint: SCSearchResultsScreenEntryPoint
    ) {
        // Builds the intent with the listing screen's entry point fixed to SearchResults.
        val intent = listingScreenIntentFactory.createListingIntentForSearch(
            listingId, offersCount, router, sortingOption, sinceDate, listing, search, trackingInfo,
            SCListingScreenEntryPoint.SearchResults
        )
        // Started from the activity, not the fragment, so the result for code 1 reaches the
        // activity's onActivityResult. requireActivity throws IllegalStateException when the
        // fragment is detached.
        fragment.requireActivity().startActivityForResult(intent, 1)
    }

    fun navigateToJobDetails(fragment: Fragment, listingId: String, source: SearchSource) {
        // Only the server id is known here, so the listing is built from that id alone.
        val listing = Listing(serverId = listingId)
        // Only the direct parent fragment counts; a null parent, or one that is not a
        // ListingCallbacks, takes the fallback below.
        val callbacks = fragment.parentFragment as? ListingCallbacks
        if (callbacks == null) {
            // Uses the same request code 1 as navigateToListing; the last two arguments are null.
            fragment.requireActivity().startActivityForResult(listingScreenIntentFactory.createListingIntent(listingId, listing, null, null), 1)
            return
        }
        // The callbacks run in this order: index, then mark seen, then open, with RELEVANCE passed
        // whatever order the results had.
        callbacks.updateAppIndexing(listing)
        callbacks.onListingSeen(ListingInfo(listingId))
        callbacks.openListing(SortingOption.RELEVANCE, listing, null)
    }

    fun navigateToLogin(fragment: Fragment, entryPoint: SCLoginFlowEntryPoint) {
        // Started from the fragment without a request code, so no result comes back.
        fragment.startActivity(ServiceLocator.getInstance(SCLoginScreenIntentFactory::class.java).createIntent(entryPoint))
    }
}
