/*
 * Only 401 counts as unauthorized here; 403 does not.
 */
package errors

object StatusCodes {

    @JvmStatic
    fun isUnauthorized(statusCode: Int): Boolean = statusCode == 401
}
