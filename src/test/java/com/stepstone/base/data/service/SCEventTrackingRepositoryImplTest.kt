/*
 * Checks that the listing analytics tracker from the service locator turns its calls into event
 * records on the shared tracker manager. Each test reads the records afresh through the getters,
 * keeps only the "event " ones and compares them in call order.
 */
package com.stepstone.base.data.service

import app.repository.ListingAnalyticsTracker
import com.stepstone.base.util.analytics.SCTrackerManager
import di.ServiceLocator
import listing.ReloadType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SearchEventTrackingInfo

@RunWith(RobolectricTestRunner::class)
class SCEventTrackingRepositoryImplTest {

    private val tracker get() = ServiceLocator.getInstance(ListingAnalyticsTracker::class.java)
    /**
     * Keeping only records prefixed "event " means page views or other record kinds logged by the
     * same manager cannot disturb these comparisons.
     */
    private val events get() = ServiceLocator.getInstance(SCTrackerManager::class.java).records.filter { it.startsWith("event ") }

    @Test
    fun listingEventsReachTheTracker() {
        tracker.trackApplyClicked("job-7")
        tracker.trackItemPosition("job-7", 3)
        tracker.trackListingClosed()

        assertEquals(
            listOf(
                "event Apply Clicked {listing.id=job-7}",
                "event Item Position {listing.id=job-7, position=3}",
                "event Listing Closed {}"
            ),
            events
        )
    }

    @Test
    fun aReloadIsTrackedByWhetherTheFiltersChanged() {
        tracker.trackSignInEvent(ReloadType.SAME_FILTERS, SearchEventTrackingInfo())
        tracker.trackSignInEvent(ReloadType.FILTERS_CHANGED, SearchEventTrackingInfo())

        // Strips the prefix and the property block, so "event Search Reloaded {...}" becomes
        // "Search Reloaded", which leaves only the name chosen by the reload type.
        assertEquals(listOf("Search Reloaded", "Search Filters Changed"), events.map { it.removePrefix("event ").substringBefore(" {") })
    }
}
