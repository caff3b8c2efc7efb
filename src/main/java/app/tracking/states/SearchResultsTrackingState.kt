/*
 * Reports the search results screen with the default state name and section label from string
 * resources. Its parameter map is built from the entry source and a code taken from the deep
 * link's query.
 */
package app.tracking.states

import android.app.Application
import android.net.Uri
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import extensions.putIfNotNull
import extensions.queryParam
import resources.R
import tracking.TrackingState

internal class SearchResultsTrackingState(application: Application, private val appEntranceSource: String?, private val deepLinkData: Uri?) : TrackingState(application) {

    /**
     * Reads the cid query parameter through the queryParam extension.
     */
    private fun trackingCode(deepLinkData: Uri): String? = deepLinkData.queryParam("cid")

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingData = LinkedHashMap<String, String>().apply {
            putIfNotNull("app.entrysource", appEntranceSource)
            // A null deep link yields null here without calling trackingCode.
            putIfNotNull("tracking.code", deepLinkData?.let { trackingCode(it) })
        }

        adobeAnalyticsReporter.trackState(
                application.getString(R.string.sc_tracking_state_search_results_default),
                application.getString(R.string.sc_tracking_parameter_value_section_search_results),
                trackingData
        )
    }
}
