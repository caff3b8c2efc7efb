/*
 * Declares reporting calls for errors, warnings, debug messages, exceptions and the app's start,
 * stop, ping and session end.
 */
package app.repository

/** Reports non-fatal problems and the app's run to the tracker. */
interface NonFatalEventTrackingRepository {
    fun trackError(message: String)
    fun trackWarning(message: String)
    fun trackDebug(message: String)
    fun trackPing()
    fun trackException(cause: Throwable)
    fun trackMessage(message: String)
    fun trackStart()
    fun trackStop()
    fun trackEvent(message: String)
    fun trackSessionEnd()
}
