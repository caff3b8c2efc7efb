/*
 * Reports the viewed jobs state through trackStateWithoutSection, with the name from string
 * resources and a parameter map of the optional entry source and the viewed job count.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import extensions.putIfNotNull
import resources.R
import tracking.TrackingState

internal class ViewedJobsTrackingState(application: Application, private val appEntranceSource: String?, private val viewedJobsCount: Long)
    : TrackingState(application) {

    private fun trackingParams(): Map<String, String> {
        val trackingData: MutableMap<String, String> = HashMap()

        trackingData.putIfNotNull("app.entrysource", appEntranceSource)

        // Written unconditionally: a count of 7 becomes "7", and zero is sent as "0".
        trackingData["viewedjobs.number"] = viewedJobsCount.toString()

        return trackingData
    }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingParams: Map<String, String> = trackingParams()
        adobeAnalyticsReporter.trackStateWithoutSection(application.getString(R.string.sc_tracking_state_viewed_jobs), trackingParams)
    }


}
