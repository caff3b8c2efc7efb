/*
 * Forwards a state name, site section and parameter map, all given by the caller, to trackState
 * unchanged; no string resources are read here.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import tracking.TrackingState

internal class GenericTrackingState(application: Application, private val trackStateName: String, private val siteSection: String, private val trackData: Map<String, String>) : TrackingState(application) {
    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackState(trackStateName, siteSection, trackData)
    }
}
