/*
 * Base for JSON requests. createVolleyRequest asks the body hooks for a payload, encodes it, asks
 * the type hooks for the response class and builds a JsonVolleyRequest. That request parses the
 * answer with one shared Gson. Subclasses override whichever hook in each chain suits them, and
 * overriding body() skips createBody and createRequestBody.
 */
package com.stepstone.base.network.generic

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.stepstone.base.util.RequestMarker
import components.RequestComponentsHolder

/**
 * A request whose answer is JSON read into the response class. A body, when there is one, is sent
 * as JSON unless contentType() says otherwise; a [RawBody] is sent as it reads.
 */
abstract class SCResponseJsonRequest<T>(
    requestUri: String,
    method: ManagedRequest.Method,
    requestComponentsHolder: RequestComponentsHolder<*, *>,
) : ManagedRequest<T, T, SCResponseJsonRequest.JsonVolleyRequest<T>>(requestUri, method, requestComponentsHolder) {

    /**
     * Chains to createBody and then createRequestBody; a null at the end of the chain means the
     * request sends no body.
     */
    protected open fun body(): RequestPayload? = createBody()

    protected open fun createBody(): RequestPayload? = createRequestBody()

    protected open fun createRequestBody(): RequestPayload? = null

    protected open fun contentType(): String = "application/json"

    /**
     * Always UTF-8, matching the charset that getBodyContentType adds.
     */
    protected open fun encodeBody(body: RequestPayload): ByteArray =
        (if (body is RawBody) body.content() else GSON.toJson(body)).toByteArray(Charsets.UTF_8)

    protected open fun responseType(): Class<T> = getResponseClass()

    protected open fun getResponseClass(): Class<T> = responseClass()

    /**
     * Reached when no subclass names a response class, so the error surfaces when
     * createVolleyRequest runs, before anything is sent.
     */
    protected open fun responseClass(): Class<T> = throw IllegalStateException(javaClass.name + " names no response class")

    override fun createVolleyRequest(url: String, headers: Map<String, String>, listener: Response.Listener<T>, errorListener: Response.ErrorListener): JsonVolleyRequest<T> {
        // The body is encoded here, once, on the calling thread, and the Volley request holds the
        // bytes.
        val payload = body()
        return JsonVolleyRequest(method.volleyMethod, url, headers, payload?.let { encodeBody(it) }, contentType(), responseType(), listener, errorListener)
    }

    override fun toResponse(volleyResponse: T): T = volleyResponse

    /** The Volley request: sends the body and parses the answer on Volley's network thread. */
    class JsonVolleyRequest<T> internal constructor(
        method: Int,
        url: String,
        private val headers: Map<String, String>,
        private val body: ByteArray?,
        private val contentType: String,
        private val responseClass: Class<T>,
        private val listener: Response.Listener<T>,
        errorListener: Response.ErrorListener,
    ) : Request<T>(method, url, errorListener), RequestMarker {

        override fun getHeaders(): Map<String, String> = headers

        override fun getBody(): ByteArray? = body

        /**
         * Adds the charset only when the type has no parameters. For example, application/json
         * becomes application/json; charset=utf-8, while a multipart type with its boundary stays
         * unchanged.
         */
        override fun getBodyContentType(): String = if (contentType.contains(";")) contentType else "$contentType; charset=utf-8"

        /**
         * Any RuntimeException from Gson, such as one from malformed JSON, becomes a ParseError
         * delivered to the error listener.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
            Response.success(GSON.fromJson(String(response.data, Charsets.UTF_8), responseClass), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: RuntimeException) {
            Response.error(ParseError(e))
        }

        override fun deliverResponse(response: T) {
            listener.onResponse(response)
        }
    }

    private companion object {
        /** Reads the payloads' Jackson @JsonProperty names as well as Gson's own. */
        val GSON: Gson = GsonBuilder().setFieldNamingStrategy(FieldNamingStrategy { field ->
            field.getAnnotation(JsonProperty::class.java)?.value ?: field.name
        }).create()
    }
}
