/*
 * Screen analytics contract. Implementations record the selected tab, the screen name, how a
 * screen was entered, and named events that can carry listing context.
 */
package analytics.tracking

import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import model.Listing
import tracking.SearchAndListingTrackingInfo

interface ScreenTracker {

    fun trackTab(tab: Int)
    fun trackScreenName(screenName: String?)

    fun trackEntryPoint(
        entryPoint: SCScreenEntryPoint,
        receivedAt: Boolean,
        listing: Listing?,
        screenName: String,
        trackingInfo: SearchAndListingTrackingInfo,
        isTopScreen: Boolean
    )

    /**
     * Every listing-related argument is nullable, so an event that is not tied to a listing can
     * pass null for each one.
     */
    fun trackEvent(
        name: String,
        data: Map<String, String>,
        listingId: String?,
        listingCountryCode: String?,
        jobCompanyId: Long?,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo?,
        listingPerformance: Double?,
        listingCategory: String?,
    )
}
