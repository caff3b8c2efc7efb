/*
 * Turns app tracking calls into analytics events: each method asks SCEventFactory for the matching
 * event and hands it to SCTrackerManager.trackEvent. No state is kept beyond the two injected
 * collaborators, so calls may come in any order, and each one results in exactly one trackEvent
 * call.
 */
package com.stepstone.base.data.service

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.RecommendationsPageEvent
import com.stepstone.base.util.analytics.command.event.SCAbstractSearchEvent
import com.stepstone.base.util.analytics.command.event.SimilarListingsEvent
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import javax.inject.Inject
import javax.inject.Singleton
import model.Listing
import listing.ReloadType
import notification.NotificationTransferObject
import app.repository.ListingAnalyticsTracker
import search.ListingSource
import search.ResultListScreenType
import search.SearchEventTrackingInfo
import tracking.SearchAndListingTrackingInfo

@Singleton
class SCEventTrackingRepositoryImpl @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCEventFactory
) : ListingAnalyticsTracker {

    /**
     * Builds a recommendation failure event from the two strings, passed in the order given.
     */
    override fun trackCustomEvent(failureType: String, recommenderType: String) {
        return trackerManager.trackEvent(eventFactory.createRecommendationFailureEvent(failureType, recommenderType))
    }

    /**
     * Sends a generic event named by the literal below, with no properties attached.
     */
    override fun trackListingOpened() {
        trackerManager.trackEvent(eventFactory.createEvent("Complete Pending Application click"))
    }

    override fun trackListingClosed() {
        return trackerManager.trackEvent(eventFactory.createListingClosedEvent())
    }

    override fun trackListingScreenOpened(listing: Listing, searchInfo: SearchAndListingTrackingInfo, source: SCScreenEntryPoint) {
        // Passes the listing, the search context and the entry point to the factory unchanged.
        return trackerManager.trackEvent(eventFactory.createListingScreenOpenedEvent(listing, searchInfo, source))
    }

    override fun trackApplyClicked(fileType: String) {
        return trackerManager.trackEvent(eventFactory.createApplyClickedEvent(fileType))
    }

    /**
     * Same generic createEvent path as trackListingOpened, with its own fixed name.
     */
    override fun trackSaveClicked() {
        return trackerManager.trackEvent(eventFactory.createEvent("Attractor See More Clicked"))
    }

    override fun trackShareClicked() {
        return trackerManager.trackEvent(eventFactory.createShareClickedEvent())
    }

    /**
     * The shown count is derived here, not passed in: it is similarListingIds.size, placed before
     * the requested count. Example: 3 ids with 10 requested gives (sourceId, 3, 10, ids, type).
     */
    override fun trackSimilarListingsShown(sourceListingId: String, numberOfResultsRequested: Int, similarListingIds: Array<Int>,
                                           recommenderType: SimilarListingsEvent.RecommenderType) {
        return trackerManager.trackEvent(
            eventFactory.createSimilarListingsEvent(sourceListingId, similarListingIds.size, numberOfResultsRequested, similarListingIds, recommenderType)
        )
    }

    override fun trackListingViewed(
        listingServerId: String,
        listingCountryCode: String,
        listingCategory: String,
        jobCompanyId: Long?,
        listingSector: String,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo,
        source: ListingSource,
        listingPerformance: Double?
    ) {
        // The factory takes source before searchAndListingTrackingInfo, which is the reverse of
        // this method's parameter order; every other argument keeps its position.
        return trackerManager.trackEvent(
            eventFactory.createListingViewedEvent(listingServerId, listingCountryCode, listingCategory, jobCompanyId, listingSector, source, searchAndListingTrackingInfo, listingPerformance)
        )
    }

    override fun trackSignInEvent(
        reloadType: ReloadType,
        searchEventTrackingInfo: SearchEventTrackingInfo,
    ) {
        // The when has no else, so it compiles only while these two branches cover every
        // ReloadType. A new value would need its own branch.
        val event: SCAbstractSearchEvent = when (reloadType) {
            ReloadType.SAME_FILTERS -> eventFactory.createSameFiltersSearchEvent(searchEventTrackingInfo)
            ReloadType.FILTERS_CHANGED -> eventFactory.createFiltersChangedSearchEvent(searchEventTrackingInfo)
        }
        trackerManager.trackEvent(event)
    }

    override fun trackDeepLink(notificationTransferObject: NotificationTransferObject) {
        // The event is built from the whole transfer object; which of its fields end up in the
        // event is decided by the factory.
        return trackerManager.trackEvent(eventFactory.createNotificationEvent(notificationTransferObject))
    }

    override fun trackFilterApplied(failureType: String) {
        // Builds a failure event from the given string.
        return trackerManager.trackEvent(eventFactory.createFailureEvent(failureType))
    }

    override fun trackSortChanged(attractorType: String) {
        // The property map has the single key "attractor.type". trackPageViewed sends the same key
        // under a different event name, so the two events differ only by name.
        val data = mapOf("attractor.type" to attractorType)
        return trackerManager.trackEvent(eventFactory.createEventWithProperties("Attractor Clicked", data))
    }

    override fun trackPageViewed(attractorType: String) {
        val data = mapOf("attractor.type" to attractorType)
        return trackerManager.trackEvent(eventFactory.createEventWithProperties("Attractor Displayed", data))
    }

    override fun trackNotificationToggled(enabled: Boolean) {
        // The toggle state is forwarded as is, for both on and off.
        return trackerManager.trackEvent(eventFactory.createNotificationToggledEvent(enabled))
    }

    override fun trackUriOpened(data: Uri) {
        return trackerManager.trackEvent(eventFactory.createUriOpenedEvent(data))
    }

    override fun trackRecommendationsPageViewed(numberOfResultsRequested: Int, similarListingIds: Array<Int>,
                                                recommenderType: RecommendationsPageEvent.RecommenderType, currentPage: String) {
        // As with similar listings, the shown count is taken from similarListingIds.size and
        // precedes the requested count.
        return trackerManager.trackEvent(eventFactory.createRecommendationsPageEvent(similarListingIds.size, numberOfResultsRequested, similarListingIds, recommenderType, currentPage))
    }

    override fun trackImpressionsReset() {
        return trackerManager.trackEvent(eventFactory.createImpressionsResetEvent())
    }

    /**
     * Forwards to the logout event factory.
     */
    override fun trackEventWithLabel(logoutType: String, label: String) {
        return trackerManager.trackEvent(eventFactory.createLogoutEvent(logoutType, label))
    }

    override fun trackErrorOccurred(hintTypeValue: String) {
        return trackerManager.trackEvent(eventFactory.createHintEvent(hintTypeValue))
    }

    override fun trackItemPosition(listingServerId: String, position: Int) {
        // The position is forwarded unchanged, with no offset applied here.
        return trackerManager.trackEvent(eventFactory.createItemPositionEvent(listingServerId, position))
    }

    override fun trackSessionStarted() {
        return trackerManager.trackEvent(eventFactory.createSessionStartedEvent())
    }

    override fun trackSessionEnded() {
        // Another fixed-name generic event, with no properties.
        return trackerManager.trackEvent(eventFactory.createEvent("No listing recommendations displayed"))
    }

    override fun trackSearchResultClicked(listingServerId: String, info: SearchAndListingTrackingInfo, source: ListingSource) {
        // Uses the same listing id, tracking info and source trio as listing views, but sends the
        // search-result click event.
        return trackerManager.trackEvent(
            eventFactory.createSearchResultClickedEvent(listingServerId, info, source)
        )
    }

    override fun trackResultListScrolled(loadedPagePosition: Int, listingIds: Array<String>, resultListScreenType: ResultListScreenType) {
        // Page position, the loaded ids and the screen type reach the factory in parameter order.
        return trackerManager.trackEvent(eventFactory.createResultListScrolledEvent(loadedPagePosition, listingIds, resultListScreenType))
    }

    override fun trackTabSelected(fileType: String) {
        return trackerManager.trackEvent(eventFactory.createTabSelectedEvent(fileType))
    }

    override fun trackScreenDismissed() {
        return trackerManager.trackEvent(eventFactory.createScreenDismissedEvent())
    }
}
