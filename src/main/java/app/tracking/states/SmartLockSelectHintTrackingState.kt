/*
 * Reports the smart lock select hint state through trackStateWithoutSection, with the name from
 * string resources and an empty insertion-ordered parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class SmartLockSelectHintTrackingState(application: Application) : TrackingState(application) {
    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingState = application.getString(R.string.sc_tracking_state_smart_lock_select_hint)

        // Nothing is added before the map is passed on.
        val trackData = LinkedHashMap<String, String>()

        adobeAnalyticsReporter.trackStateWithoutSection(trackingState,
                                                        trackData)
    }
}
