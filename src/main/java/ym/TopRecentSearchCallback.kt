/*
 * A callback whose error handling has a logging default.
 */
package ym

import timber.log.Timber

/** Receives the top recent search; an error is logged unless overridden. */
interface TopRecentSearchCallback<T> {
    fun onSuccess(result: T)

    /**
     * Logs through Timber by default, so an implementer needs to override only onSuccess.
     */
    fun onError(error: Throwable) {
        Timber.e(error, "Top recent search failed")
    }
}
