/*
 * Volley GET that hands the raw NetworkResponse, with cache headers parsed by HttpHeaderParser, to
 * an optional listener and sends caller-supplied headers, defaulting to an empty map.
 */
package app.network.request

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class CustomHeadersRequest(
        url: String,
        errorListener: Response.ErrorListener?,
        private val headers: Map<String, String> = mutableMapOf(),
        private val listener: Response.Listener<NetworkResponse>?) : Request<NetworkResponse>(Request.Method.GET, url, errorListener) {

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<NetworkResponse> = Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
    override fun deliverResponse(networkResponse: NetworkResponse) {
        // With a null listener the successful response is silently dropped.
        listener?.onResponse(networkResponse)
    }

    override fun getHeaders() = headers
}
