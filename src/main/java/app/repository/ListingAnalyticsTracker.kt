/*
 * Declares analytics events for listings: views and openings, search result clicks and scrolling,
 * similar and recommended listings, filters, sorting, apply, save and share taps, sessions, deep
 * links and errors. Every method returns Unit, so callers get no result or completion signal back
 * from tracking.
 */
package app.repository

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.command.event.RecommendationsPageEvent
import com.stepstone.base.util.analytics.command.event.SimilarListingsEvent
import notification.NotificationTransferObject
import model.Listing
import listing.ReloadType
import search.ResultListScreenType
import search.ListingSource
import search.SearchEventTrackingInfo
import tracking.SearchAndListingTrackingInfo

/**
 * Analytics tracker for listing-related events.
 */
interface ListingAnalyticsTracker {
    /**
     * Only jobCompanyId and listingPerformance are nullable; every other listing detail must be
     * supplied.
     */
    fun trackListingViewed(
        listingServerId: String,
        listingCountryCode: String,
        listingCategory: String,
        jobCompanyId: Long?,
        listingSector: String,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo,
        source: ListingSource,
        listingPerformance: Double?
    )
    fun trackFilterApplied(filter: String)
    fun trackSortChanged(sort: String)
    fun trackPageViewed(page: String)
    fun trackUriOpened(uri: Uri)
    fun trackErrorOccurred(error: String)
    fun trackNotificationToggled(enabled: Boolean)
    fun trackEventWithLabel(category: String, action: String)
    fun trackItemPosition(itemId: String, position: Int)
    fun trackSessionStarted()
    fun trackSessionEnded()
    fun trackCustomEvent(eventName: String, properties: String)
    fun trackListingOpened()
    fun trackListingClosed()
    fun trackSearchResultClicked(
        listingServerId: String,
        trackingInfo: SearchAndListingTrackingInfo,
        searchEntryPoint: ListingSource
    )
    /**
     * Takes the loaded page position together with the listing ids shown, tagged with the
     * ResultListScreenType of the list.
     */
    fun trackResultListScrolled(
        loadedPagePosition: Int,
        listingIds: Array<String>,
        resultListScreenType: ResultListScreenType
    )
    /**
     * The similar listing ids are Ints, unlike the String sourceListingId.
     */
    fun trackSimilarListingsShown(
        sourceListingId: String,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int>,
        recommenderType: SimilarListingsEvent.RecommenderType
    )
    /**
     * Has the same shape as trackSimilarListingsShown, but with no source listing, with the
     * current page added, and with the recommender type taken from RecommendationsPageEvent.
     */
    fun trackRecommendationsPageViewed(
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int>,
        recommenderType: RecommendationsPageEvent.RecommenderType,
        currentPage: String
    )
    fun trackImpressionsReset()
    fun trackTabSelected(screen: String)
    fun trackListingScreenOpened(
        listing: Listing,
        trackingInfo: SearchAndListingTrackingInfo,
        origin: SCScreenEntryPoint
    )

    fun trackScreenDismissed()
    fun trackApplyClicked(listingServerId: String)
    fun trackSaveClicked()
    fun trackShareClicked()
    /**
     * Pairs the ReloadType with search tracking info when recording a sign-in.
     */
    fun trackSignInEvent(reloadType: ReloadType, searchEventTrackingInfo: SearchEventTrackingInfo)
    fun trackDeepLink(deeplink: NotificationTransferObject)
}
