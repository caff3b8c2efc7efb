/*
 * Lets auth failures flow through the same RequestException handling as other failed requests.
 */
package errors

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError

/**
 * A request the server refused for want of a valid session ([statusCode] 401 or 403), or the
 * status with which it refused to refresh the session's tokens.
 */
class AuthException(private val statusCode: Int) :
    RequestException(VolleyError(NetworkResponse(statusCode, ByteArray(0), false, 0, emptyList()))) {

    /**
     * Returns the given status directly; the built response carries it with an empty body.
     */
    override fun getStatusCode(): Int = statusCode
}
