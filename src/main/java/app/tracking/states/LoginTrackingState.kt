/*
 * Reports the login screen, sending its state name and section label from string resources plus a
 * parameter map that reflects the prefilled flag.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class LoginTrackingState(application: Application, private val prefilled: Boolean) : TrackingState(application) {

    private fun trackingParams(): Map<String, String> {
        val trackingData: MutableMap<String, String> = LinkedHashMap()

        // With prefilled false the map stays empty, so the key is never sent with a "0" value.
        if (prefilled) {
            trackingData["login.prefilled"] = "1"
        }

        return trackingData
    }


    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val params = trackingParams()
        val trackingState = application.getString(R.string.sc_tracking_state_login)
        val siteSection = application.getString(R.string.sc_tracking_parameter_value_section_login)

        adobeAnalyticsReporter.trackState(trackingState, siteSection, params)
    }
}
