/*
 * A subclass reports itself when track is called, with the Application kept for its use.
 */
package tracking

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter

/** One screen's tracking state: reports its state name, site section and parameters to the reporter. */
abstract class TrackingState(protected val application: Application) {
    /**
     * The reporter is passed in on each call rather than held by the state.
     */
    abstract fun track(adobeAnalyticsReporter: AdobeAnalyticsReporter)
}
