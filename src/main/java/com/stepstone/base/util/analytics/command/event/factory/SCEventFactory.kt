/*
 * Builds the analytics events of the listing and search screens. Each method only builds a value
 * and has no side effects. Event names and property keys are fixed strings here, so renaming one
 * changes what gets recorded. Most events are plain SCEvent instances; the similar-listing,
 * recommendation and search events use their own types.
 */
package com.stepstone.base.util.analytics.command.event.factory

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.command.event.RecommendationsPageEvent
import com.stepstone.base.util.analytics.command.event.SCAbstractSearchEvent
import com.stepstone.base.util.analytics.command.event.SCEvent
import com.stepstone.base.util.analytics.command.event.SimilarListingsEvent
import model.Listing
import notification.NotificationTransferObject
import search.ListingSource
import search.ResultListScreenType
import search.SearchEventTrackingInfo
import tracking.SearchAndListingTrackingInfo

/** Builds the analytics events of the listing and search screens. */
class SCEventFactory {

    /**
     * Name only, so the properties are the empty default map.
     */
    fun createEvent(name: String) = SCEvent(name)

    /**
     * The given map becomes the properties unchanged; no key is added.
     */
    fun createEventWithProperties(name: String, properties: Map<String, String>) = SCEvent(name, properties)

    /**
     * Both values are plain strings; the recommender here is not one of the RecommenderType enums
     * used by the other events.
     */
    fun createRecommendationFailureEvent(failureType: String, recommenderType: String) =
        SCEvent("Recommendation Failure", mapOf("failure.type" to failureType, "recommender" to recommenderType))

    fun createFailureEvent(failureType: String) = SCEvent("Failure", mapOf("failure.type" to failureType))

    /**
     * The server id and the country are taken from the Listing, while the tracking info and the
     * entry point are stored as objects.
     */
    fun createListingScreenOpenedEvent(listing: Listing, searchInfo: SearchAndListingTrackingInfo, source: SCScreenEntryPoint) =
        SCEvent(
            "Listing Screen Opened",
            mapOf("listing.id" to listing.serverId, "listing.country" to listing.countryCode, "tracking" to searchInfo, "entry.point" to source)
        )

    fun createListingClosedEvent() = SCEvent("Listing Closed")

    /**
     * The nullable company id and performance go in even when null, since SCEvent properties allow
     * null values.
     */
    fun createListingViewedEvent(
        listingServerId: String,
        listingCountryCode: String,
        listingCategory: String,
        jobCompanyId: Long?,
        listingSector: String,
        source: ListingSource,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo,
        listingPerformance: Double?
    ) = SCEvent(
        "Listing Viewed",
        mapOf(
            "listing.id" to listingServerId,
            "listing.country" to listingCountryCode,
            "listing.category" to listingCategory,
            "company.id" to jobCompanyId,
            "listing.sector" to listingSector,
            "source" to source,
            "tracking" to searchAndListingTrackingInfo,
            "listing.performance" to listingPerformance
        )
    )

    fun createApplyClickedEvent(listingServerId: String) = SCEvent("Apply Clicked", mapOf("listing.id" to listingServerId))

    fun createShareClickedEvent() = SCEvent("Share Clicked")

    /**
     * Only forwards its arguments; SimilarListingsEvent builds the property map.
     */
    fun createSimilarListingsEvent(
        sourceListingId: String,
        numberOfResultsShown: Int,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int>,
        recommenderType: SimilarListingsEvent.RecommenderType
    ) = SimilarListingsEvent(sourceListingId, numberOfResultsShown, numberOfResultsRequested, similarListingIds, recommenderType)

    /**
     * Only forwards its arguments; RecommendationsPageEvent builds the property map.
     */
    fun createRecommendationsPageEvent(
        numberOfResultsShown: Int,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int>,
        recommenderType: RecommendationsPageEvent.RecommenderType,
        currentPage: String
    ) = RecommendationsPageEvent(numberOfResultsShown, numberOfResultsRequested, similarListingIds, recommenderType, currentPage)

    /**
     * Each call creates a new anonymous subclass, because SCAbstractSearchEvent is abstract.
     */
    fun createSameFiltersSearchEvent(trackingInfo: SearchEventTrackingInfo): SCAbstractSearchEvent =
        object : SCAbstractSearchEvent("Search Reloaded", trackingInfo) {}

    /**
     * Built the same way as the reload event; the two differ only in their name.
     */
    fun createFiltersChangedSearchEvent(trackingInfo: SearchEventTrackingInfo): SCAbstractSearchEvent =
        object : SCAbstractSearchEvent("Search Filters Changed", trackingInfo) {}

    fun createNotificationEvent(notificationTransferObject: NotificationTransferObject) =
        SCEvent("Notification Opened", mapOf("notification" to notificationTransferObject))

    /**
     * The flag is stored as a Boolean, so both true and false produce an event.
     */
    fun createNotificationToggledEvent(enabled: Boolean) = SCEvent("Notifications Toggled", mapOf("enabled" to enabled))

    /**
     * The Uri object itself is stored, not its string form.
     */
    fun createUriOpenedEvent(uri: Uri) = SCEvent("Uri Opened", mapOf("uri" to uri))

    fun createImpressionsResetEvent() = SCEvent("Impressions Reset")

    /**
     * The type and the label are kept under separate keys.
     */
    fun createLogoutEvent(logoutType: String, label: String) = SCEvent("Logout", mapOf("logout.type" to logoutType, "label" to label))

    fun createHintEvent(hintType: String) = SCEvent("Hint Shown", mapOf("hint.type" to hintType))

    fun createItemPositionEvent(listingServerId: String, position: Int) =
        SCEvent("Item Position", mapOf("listing.id" to listingServerId, "position" to position))

    fun createSessionStartedEvent() = SCEvent("Session Started")

    /**
     * The source is the ListingSource value itself, as in the listing-viewed event.
     */
    fun createSearchResultClickedEvent(listingServerId: String, trackingInfo: SearchAndListingTrackingInfo, source: ListingSource) =
        SCEvent("Search Result Clicked", mapOf("listing.id" to listingServerId, "tracking" to trackingInfo, "source" to source))

    /**
     * The listing id array is copied to a list, like the id arrays of the recommendation events.
     */
    fun createResultListScrolledEvent(loadedPagePosition: Int, listingIds: Array<String>, resultListScreenType: ResultListScreenType) =
        SCEvent(
            "Result List Scrolled",
            mapOf("page" to loadedPagePosition, "listing.ids" to listingIds.toList(), "screen.type" to resultListScreenType)
        )

    fun createTabSelectedEvent(tab: String) = SCEvent("Tab Selected", mapOf("tab" to tab))

    fun createScreenDismissedEvent() = SCEvent("Screen Dismissed")
}
