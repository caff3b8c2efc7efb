/*
 * Forwards result-list actions to the tracker manager as named events.
 */
package tracking

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent
import ui.QuickFilterType

/** Tracks what the user does on the result list. */
class ResultListEventTrackingRepository(private val trackerManager: SCTrackerManager) {

    /**
     * The event's filter parameter is the enum constant's name, such as CATEGORY, not its section
     * server id.
     */
    fun trackQuickFilterClicked(quickFilterType: QuickFilterType) =
        trackerManager.trackEvent(SCEvent("Quick Filter Clicked", mapOf("filter" to quickFilterType.name)))
}
