/*
 * Reports the magic link login state under the login section, both resolved from string resources
 * at track time, with an empty parameter map.
 */
package app.tracking.states

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import tracking.TrackingState

internal class MagicLinkLoginTrackingState(application: Application) : TrackingState(application) {

    /**
     * Custom getters, so each access calls getString again rather than caching.
     */
    private val loginSection
        get() = application.getString(R.string.sc_tracking_parameter_value_section_login)

    private val magicLinkState
        get() = application.getString(R.string.sc_tracking_state_login_magic_link)

    override fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackState(magicLinkState, loginSection, LinkedHashMap())
    }
}
