/*
 * A clock that can sync over NTP and takes its POSIX time from now().
 */
package clock.sync

interface NtpClock: Clock {
    fun now(): KronosTime
    fun sync()
    fun shutdown()

    override fun posixTimeMs(): Long = now().posixTimeMs
}
