/*
 * Does no parsing: on success the raw body array goes to the listener, with cache entries built
 * from the response headers by Volley's HttpHeaderParser.
 */
package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/** A Volley request delivering the answer's body bytes. */
class ByteArrayRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener,
) : Request<ByteArray>(method, url, errorListener) {

    /**
     * Failures never reach this method, because Volley sends them to the error listener passed to
     * the base class.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> =
        Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: ByteArray) = listener.onResponse(response)
}
