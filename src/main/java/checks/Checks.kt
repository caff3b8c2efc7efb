/*
 * A null check that throws NullPointerException carrying the given message.
 */
package checks

object Checks {
    @JvmStatic
    fun <T> requireNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
