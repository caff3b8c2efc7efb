/*
 * Reports the applied jobs screen as an analytics state. track builds a parameter map from the
 * entry source and the applied job count. It then passes that map to
 * AdobeAnalyticsReporter.trackState, together with a state name and a section label read from
 * string resources.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import extensions.putIfNotNull
import resources.R
import tracking.TrackingState

internal class AppliedJobsTrackingState(application: Application, private val appEntranceSource: String?, private val appliedJobsCount: Long)
    : TrackingState(application) {

    /**
     * Resolved once on first access and cached for this instance; the state name below is reread
     * on every access.
     */
    private val appliedJobsLabel by lazy { this.application.getString(R.string.sc_tracking_parameter_value_section_saved_jobs) }

    private val appliedJobsState
        get() = application.getString(R.string.sc_tracking_state_applied_jobs)

    private fun trackingParams(): Map<String, String> {
        val trackingData = HashMap<String, String>()

        trackingData.putIfNotNull("app.entrysource", appEntranceSource)
        // The count is sent as its decimal string, so 12 becomes "12", and this key is written
        // even when the count is zero.
        trackingData.put("appliedjobs.number", appliedJobsCount.toString())

        return trackingData
    }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingParams = trackingParams()
        adobeAnalyticsReporter.trackState(appliedJobsState, appliedJobsLabel, trackingParams)
    }
}
