package com.stepstone.base.network.generic;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.stepstone.base.util.RequestMarker;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request whose answer is JSON read into the response class. A body, when there is one, is sent
 * as JSON unless contentType() says otherwise.
 */
public abstract class SCResponseJsonRequest<T> extends ManagedRequest<T, T, SCResponseJsonRequest.JsonVolleyRequest<T>> {

    private static final Gson GSON = new Gson();

    protected SCResponseJsonRequest(String requestUri, Method method, components.RequestComponentsHolder<?, ?> requestComponentsHolder) {
        super(requestUri, method, requestComponentsHolder);
    }

    protected RequestPayload body() {
        return createBody();
    }

    protected RequestPayload createBody() {
        return createRequestBody();
    }

    protected RequestPayload createRequestBody() {
        return null;
    }

    protected String contentType() {
        return "application/json";
    }

    protected byte[] encodeBody(RequestPayload body) {
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    protected Class<T> responseType() {
        return getResponseClass();
    }

    protected Class<T> getResponseClass() {
        return responseClass();
    }

    protected Class<T> responseClass() {
        throw new IllegalStateException(getClass().getName() + " names no response class");
    }

    @Override
    public JsonVolleyRequest<T> createVolleyRequest(String url, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        RequestPayload payload = body();
        return new JsonVolleyRequest<>(getMethod().volleyMethod, url, headers, payload == null ? null : encodeBody(payload), contentType(), responseType(), listener, errorListener);
    }

    @Override
    public T toResponse(T volleyResponse) {
        return volleyResponse;
    }

    /** The Volley request: sends the body and parses the answer on Volley's network thread. */
    public static final class JsonVolleyRequest<T> extends Request<T> implements RequestMarker {
        private final Map<String, String> headers;
        private final byte[] body;
        private final String contentType;
        private final Class<T> responseClass;
        private final Response.Listener<T> listener;

        JsonVolleyRequest(int method, String url, Map<String, String> headers, byte[] body, String contentType, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.headers = headers;
            this.body = body;
            this.contentType = contentType;
            this.responseClass = responseClass;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getBodyContentType() {
            return contentType + "; charset=utf-8";
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String json = new String(response.data, StandardCharsets.UTF_8);
                return Response.success(GSON.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            listener.onResponse(response);
        }
    }
}
