/*
 * Reports the social login state through trackStateWithoutSection, with the name from string
 * resources and a parameter map holding only the caller's optional entry source.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import extensions.putIfNotNull
import resources.R
import tracking.TrackingState

internal class SocialLoginTrackingState(application: Application, private val appEntrySource: String?) : TrackingState(application) {
    private fun trackingParams(): Map<String, String> {
        val trackingData = HashMap<String, String>()
        // This is the only key written to the map.
        trackingData.putIfNotNull("app.entrysource", appEntrySource)
        return trackingData
    }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingState = application.getString(R.string.sc_tracking_state_social_login)
        adobeAnalyticsReporter.trackStateWithoutSection(trackingState, trackingParams())
    }

}
