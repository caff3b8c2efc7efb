/*
 * A clock reading in POSIX milliseconds, with an optional time in milliseconds since the last NTP
 * sync.
 */
package clock.sync

data class KronosTime(val posixTimeMs: Long, val timeSinceLastNtpSyncMs: Long?)
