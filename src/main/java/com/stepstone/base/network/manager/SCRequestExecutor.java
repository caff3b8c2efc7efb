/*
 * Turns a ManagedRequest into a Volley request with the right headers, callbacks, retry policy and
 * tag, then queues it and returns at once. Its dependencies are injected into package-private
 * fields, so the injector must have run before executeRequest is called.
 */
package com.stepstone.base.network.manager;

import com.android.volley.Request;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.generic.ManagedRequest;
import com.stepstone.base.network.manager.oauth.SCBasicOAuthMigrationHandler;
import com.stepstone.base.util.AuthHeaderProvider;
import com.stepstone.base.util.RequestMarker;
import com.stepstone.base.util.ResponseCallback;
import com.stepstone.base.util.factory.SCRetryPolicyFactory;
import com.stepstone.base.util.volley.SCVolleyUtil;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import app.repository.AppConfig;
import errors.RequestException;

/**
 * Runs a request asynchronously on the app's Volley queue. Volley delivers on the main looper, and
 * the outcome goes to the RequestResultHandler: deliverSuccess or onRequestFailed.
 */
public class SCRequestExecutor {

    @Inject
    SCVolleyUtil volleyUtil;
    @Inject
    SCRequestFactory requestFactory;
    @Inject
    SCRetryPolicyFactory retryPolicyFactory;
    @Inject
    AppConfig configRepository;
    @Inject
    AuthHeaderProvider authHeaderProvider;
    @Inject
    SCBasicOAuthMigrationHandler basicOAuthMigrationHandler;

    public <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> void executeRequest(String url, ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request, ResponseCallback<BASE_REQUEST_RESPONSE> callback, String tag, RequestResultHandler handler) {
        // Auth headers are fetched only for requests that ask for them; all others go out with an
        // empty header map.
        Map<String, String> headers = request.requiresAuth() ? authHeaderProvider.getAuthHeaders() : Collections.emptyMap();
        VOLLEY_REQUEST_CLASS volleyRequest = request.createVolleyRequest(url, headers,
                response -> handler.deliverSuccess(callback, request.toResponse(response)),
                error -> handler.onRequestFailed(request, callback, tag, new RequestException(error)));
        volleyRequest.setRetryPolicy(retryPolicyFactory.create(request.getTimeoutMillis()));
        // The tag lets the queue cancel this request together with others that share it.
        volleyRequest.setTag(tag);
        volleyUtil.add(volleyRequest);
    }
}
