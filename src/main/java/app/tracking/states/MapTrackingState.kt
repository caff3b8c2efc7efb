/*
 * Reports the map screen through trackView rather than trackState, passing the state name and
 * section label from string resources and no parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class MapTrackingState(application: Application) : TrackingState(application) {

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackView(
                application.getString(R.string.sc_tracking_state_map),
                application.getString(R.string.sc_tracking_parameter_value_section_map)
        )
    }
}
