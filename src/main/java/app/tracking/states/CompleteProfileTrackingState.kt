/*
 * Reports the complete profile screen by sending its state name and section label from string
 * resources to trackState with an empty parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class CompleteProfileTrackingState(application: Application) : TrackingState(application) {

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // Stays empty; no parameters are added for this state.
        val data = LinkedHashMap<String, String>()

        adobeAnalyticsReporter.trackState(
                application.getString(R.string.sc_tracking_state_complete_profile),
                application.getString(R.string.sc_tracking_parameter_value_section_complete_profile_data),
                data
        )
    }
}
