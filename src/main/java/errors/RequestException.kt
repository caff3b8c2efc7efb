/*
 * Wraps a Volley error so callers can read its status uniformly.
 */
package errors

import com.android.volley.VolleyError

/** A failed request; [getStatusCode] is the HTTP status, or -1 when no answer came. */
open class RequestException(val error: VolleyError) : Exception(error.message, error) {

    /**
     * Open so that AuthException can supply its own status.
     */
    open fun getStatusCode(): Int = error.networkResponse?.statusCode ?: -1
}
