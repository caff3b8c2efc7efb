/*
 * Base for requests whose Volley result reaches the caller unchanged. The RawRequest carries the
 * method, url, headers and listeners, and toResponse returns the result as it is.
 */
package com.stepstone.base.network.generic

import com.android.volley.Response
import com.stepstone.base.util.RawRequest
import components.RequestComponentsHolder
import http.RawResponse

/** A request whose answer is read as it comes: status, headers and bytes. */
abstract class SCBaseGetRequest(requestUri: String, method: ManagedRequest.Method, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    ManagedRequest<RawResponse, RawResponse, RawRequest>(requestUri, method, requestComponentsHolder) {

    /**
     * No body is passed, whatever the method.
     */
    override fun createVolleyRequest(url: String, headers: Map<String, String>, listener: Response.Listener<RawResponse>, errorListener: Response.ErrorListener) =
        RawRequest(method.volleyMethod, url, listener, errorListener, headers)

    override fun toResponse(volleyResponse: RawResponse) = volleyResponse
}
