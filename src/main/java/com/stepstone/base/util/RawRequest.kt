/*
 * Wraps the status code, headers and body in a RawResponse without checking the status code. It
 * sends the headers given at construction and carries the RequestMarker type.
 */
package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import http.RawResponse

/** A Volley request delivering the answer as it came. */
class RawRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<RawResponse>,
    errorListener: Response.ErrorListener,
    private val headers: Map<String, String> = emptyMap(),
) : Request<RawResponse>(method, url, errorListener), RequestMarker {

    override fun getHeaders() = headers

    override fun parseNetworkResponse(response: NetworkResponse): Response<RawResponse> =
        Response.success(RawResponse(response.statusCode, response.headers.orEmpty(), response.data), HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: RawResponse) = listener.onResponse(response)
}
