/*
 * Logs the boolean answer of an alert request at debug level and does nothing more with it.
 */
package alert

import reactive.ResultObserver
import timber.log.Timber

/** Observes a request about an alert's offers, such as resetting its new-offers count: logs the answer. */
class MarkListingAsSeenRequest : ResultObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {
        Timber.d("Alert request done: %s", t)
    }
}
