/*
 * Reports the smart lock select login account state through trackStateWithoutSection, passing its
 * name from string resources and a new empty LinkedHashMap, with no section label.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class SmartLockSelectLoginAccountTrackingState(application: Application) : TrackingState(application) {
    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingState = application.getString(R.string.sc_tracking_state_smart_lock_select_login_account)

        adobeAnalyticsReporter.trackStateWithoutSection(trackingState,
                                                        LinkedHashMap())
    }
}
