/*
 * Puts reading the current epoch time behind a single method.
 */
package clock.sync

/** A source of the current time, in milliseconds since the epoch. */
interface Clock {
    fun posixTimeMs(): Long
}
