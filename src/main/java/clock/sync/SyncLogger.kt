/*
 * Logging hooks for sync messages, errors and the offset of each sync.
 */
package clock.sync

interface SyncLogger {

    fun logMessage(message: String)

    fun logError(message: String, throwable: Throwable?)

    fun logSyncResult(offsetMs: Long, elapsedStartMs: Long)
}
