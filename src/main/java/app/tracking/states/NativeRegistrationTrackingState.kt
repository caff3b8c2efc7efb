/*
 * Reports the native registration state through trackStateWithoutSection, with the name from
 * string resources and an empty parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class NativeRegistrationTrackingState(application: Application) : TrackingState(application) {

    /**
     * Lazy, so the resource is read once on first track and reused.
     */
    private val nativeRegistrationLabel by lazy { this.application.getString(R.string.sc_tracking_state_native_registration) }

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackData = HashMap<String, String>()
        adobeAnalyticsReporter.trackStateWithoutSection(nativeRegistrationLabel, trackData)
    }
}
