/*
 * Sends result-list tracking events through SCTrackerManager.
 */
package hy

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent

/** Tracks what happens on the result-list page, each with its properties. */
class TrackingRepository(private val trackerManager: SCTrackerManager) {

    /**
     * Each method sends an SCEvent with a fixed name; property values may be null and keep their
     * insertion order.
     */
    fun trackImpression(properties: LinkedHashMap<String, String?>) =
        trackerManager.trackEvent(SCEvent("Result List Impression", properties))

    fun trackAction(properties: LinkedHashMap<String, String?>) =
        trackerManager.trackEvent(SCEvent("Result List Action", properties))

    fun trackNavigation(properties: LinkedHashMap<String, String?>) =
        trackerManager.trackEvent(SCEvent("Result List Navigation", properties))
}
