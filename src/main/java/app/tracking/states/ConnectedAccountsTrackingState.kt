/*
 * Reports the connected accounts screen by resolving its state name from string resources and
 * sending it through trackStateOnly, with no section or parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class ConnectedAccountsTrackingState(application: Application) : TrackingState(application) {
    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingState = application.getString(R.string.sc_tracking_state_connected_accounts)
        adobeAnalyticsReporter.trackStateOnly(trackingState)
    }
}
