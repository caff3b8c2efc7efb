/*
 * Base of every request the executors run. It carries the path, method, components holder, timeout
 * and retry flag, and leaves two steps to subclasses: building the Volley request and converting
 * its result into the caller's type. An executor asks requiresAuth whether to send headers, calls
 * createVolleyRequest with the full url, then passes what Volley delivers through toResponse.
 * Subclasses shape the URL through addQueryParameters and set authentication and timeout through
 * the protected hooks.
 */
package com.stepstone.base.network.generic;

import com.android.volley.Request;
import com.android.volley.Response;
import com.stepstone.base.util.RequestMarker;
import com.stepstone.base.util.UriBuilder;

import java.util.Map;

/**
 * A request of the app: a path on a host, a method, a locale and host from its components holder,
 * a body and a response type. It runs as a Volley request of type VOLLEY_REQUEST_CLASS.
 */
public abstract class ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> {

    /**
     * Maps each method to Volley's int constant, which subclasses pass on to their Volley
     * requests.
     */
    public enum Method {
        GET(Request.Method.GET), POST(Request.Method.POST), PUT(Request.Method.PUT), DELETE(Request.Method.DELETE);

        public final int volleyMethod;

        Method(int volleyMethod) {
            this.volleyMethod = volleyMethod;
        }
    }

    /**
     * Ten seconds. The executors turn getTimeoutMillis into each Volley retry policy, so a
     * subclass that calls setTimeout changes only its own requests.
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 10_000;

    private final String requestUri;
    private final Method method;
    private final components.RequestComponentsHolder<?, ?> requestComponentsHolder;
    private int timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    /**
     * Starts false and changes only through setRetried.
     */
    private boolean retried;

    protected ManagedRequest(String requestUri, Method method, components.RequestComponentsHolder<?, ?> requestComponentsHolder) {
        this.requestUri = requestUri;
        this.method = method;
        this.requestComponentsHolder = requestComponentsHolder;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public Method getMethod() {
        return method;
    }

    public components.RequestComponentsHolder<?, ?> getRequestComponentsHolder() {
        return requestComponentsHolder;
    }

    public boolean requiresAuth() {
        return requiresAuthentication();
    }

    /**
     * The hook subclasses override: true makes the executors add the auth headers, false sends
     * none.
     */
    protected boolean requiresAuthentication() {
        return false;
    }

    public boolean isRetried() {
        return retried;
    }

    public void setRetried(boolean retried) {
        this.retried = retried;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    protected void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    protected void setTimeout(int timeoutMillis) {
        setTimeoutMillis(timeoutMillis);
    }

    /** Adds the request's own query parameters to its URL. */
    public void configureUri(UriBuilder uriBuilder) {
        addQueryParameters(uriBuilder);
    }

    /**
     * Empty by default, so a request that overrides nothing adds no query parameters.
     */
    protected void addQueryParameters(UriBuilder uriBuilder) {
    }

    /** The Volley request that sends this request to url with the given headers. */
    public abstract VOLLEY_REQUEST_CLASS createVolleyRequest(String url, Map<String, String> headers, Response.Listener<VOLLEY_RESPONSE> listener, Response.ErrorListener errorListener);

    /** The app's response made of what Volley delivered. */
    public abstract BASE_REQUEST_RESPONSE toResponse(VOLLEY_RESPONSE volleyResponse);
}
