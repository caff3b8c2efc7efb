/*
 * Storage contract for the cached time, the sync elapsed time and the last sync time, plus a clear
 * call.
 */
package clock.sync

interface SyncStore {

    fun getCachedTimeMs(): Long

    fun setCachedTimeMs(timeMs: Long)

    fun setSyncElapsedMs(elapsedMs: Long)

    fun clear()

    fun getSyncElapsedMs(): Long

    fun getLastSyncMs(): Long

    fun setLastSyncMs(timeMs: Long)
}
