/*
 * Search analytics contract: a start call, a search event built from the query fields and tracking
 * info, and page tracking.
 */
package analytics.tracking

import model.Page
import tracking.SearchAndListingTrackingInfo

interface SearchTracker {
    fun start()
    fun trackSearchEvent(
        trackingInfo: SearchAndListingTrackingInfo,
        keyword: String,
        location: String,
        category: String,
        screenName: String,
        origin: String
    )
    fun trackPage(page: Page)
}
