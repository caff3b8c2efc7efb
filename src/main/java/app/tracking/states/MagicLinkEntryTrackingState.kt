/*
 * Reports a magic link entry state through trackStateWithoutSection, with the state name from
 * string resources and a parameter map whose entry source is fixed.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class MagicLinkEntryTrackingState(application: Application) : TrackingState(application) {

    private fun magicLinkEntryState() = application.getString(R.string.sc_tracking_state_magic_link_entry)

    private fun trackingParams(): Map<String, String> {
        val trackingData = HashMap<String, String>()
        // Fixed value, not taken from the caller, so every instance sends the same entry source.
        trackingData["app.entrysource"] = "magiclinkentry"
        return trackingData
    }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingParams = trackingParams()
        adobeAnalyticsReporter.trackStateWithoutSection(magicLinkEntryState(), trackingParams)
    }
}
