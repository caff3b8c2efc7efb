/*
 * Gathers legacy logout failures under one exception type with an optional cause.
 */
package authorization

object LegacyAuthorizationErrors {
    class LegacyAuthorizationException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
