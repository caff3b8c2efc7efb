/*
 * Reports the job details screen. track builds a parameter map from an optional entry source,
 * tracking code and recommendation info. It then sends that map to trackState with the default job
 * details state name and the section label.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import extensions.putIfNotNull
import tracking.SearchAndListingTrackingInfo
import resources.R
import tracking.TrackingState

internal class JobDetailsTrackingState(application: Application,
                                       private val appEntranceSource: String?,
                                       private val trackingCode: String?,
                                       private val params: SearchAndListingTrackingInfo?) : TrackingState(application) {

    /**
     * Unlike the section label, this is read from resources once, at construction.
     */
    private val jobDetailsState: String = this.application.getString(R.string.sc_tracking_state_job_details_default)

    private fun trackingParams(): Map<String, String> {
        val result: HashMap<String, String> = HashMap()

        result.putIfNotNull("app.entrysource", appEntranceSource)
        result.putIfNotNull("tracking.code", trackingCode)
        // A null params object skips recommendedJobs() through the safe call and hands
        // putIfNotNull a null value.
        result.putIfNotNull("recommender.jobs", params?.recommendedJobs())

        return result
    }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingData = trackingParams()

        adobeAnalyticsReporter.trackState(
                jobDetailsState,
                application.getString(R.string.sc_tracking_parameter_value_section_job_details),
                trackingData
        )
    }
}
