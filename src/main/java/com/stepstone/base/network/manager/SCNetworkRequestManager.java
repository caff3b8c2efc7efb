/*
 * Runs managed requests either asynchronously through one injected executor or blocking through an
 * executor picked per request. Authorized requests issued while the OAuth refresh handler is
 * refreshing are routed through that handler instead. When a response is unauthorized and smart
 * lock is enabled, the request is sent again through the refresh handler, except for the
 * refresh-token and authorization requests themselves. Otherwise unauthorized errors become
 * AuthException. The manager passes itself as the RequestResultHandler to executors and queued
 * requests, so asynchronous failures and successes come back through onRequestFailed and
 * deliverSuccess.
 */
package com.stepstone.base.network.manager;

import com.android.volley.Request;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.generic.ManagedRequest;
import com.stepstone.base.network.manager.oauth.SCRefreshOAuthTokensHandler;
import com.stepstone.base.network.request.SCRefreshOAuthTokensRequest;
import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.SCUrlBuilder;
import com.stepstone.base.util.RequestMarker;
import com.stepstone.base.util.ResponseCallback;

import auth.AuthorizationRequest;

import errors.AuthException;
import errors.RequestException;
import errors.StatusCodes;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.SneakyThrows;

@Singleton
public class SCNetworkRequestManager implements RequestResultHandler {

    @Inject
    SCUrlBuilder urlBuilder;
    @Inject
    SCRequestExecutor requestExecutor;
    @Inject
    SCRequestExecutorProvider requestExecutorProvider;
    @Inject
    SCRequestFactory networkRequestFactory;
    @Inject
    SCRefreshOAuthTokensHandler refreshOAuthTokensHandler;
    @Inject
    SCSessionUtil sessionUtil;

    /**
     * Asynchronous entry that returns nothing. The outcome is meant to reach the callback through
     * this manager's onRequestFailed or deliverSuccess, because this manager is handed over as the
     * result handler.
     */
    public <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> void execute(ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request, ResponseCallback<BASE_REQUEST_RESPONSE> callback, String tag) {

        String url = urlBuilder.buildUrl(request);
        // While tokens are being refreshed, authorized requests wait in the refresh queue
        if (request.requiresAuth() && refreshOAuthTokensHandler.isRefreshing()) {
            // The factory wraps url, request, callback and tag with this manager as listener, so
            // the queued request still reports back here.
            refreshOAuthTokensHandler.enqueue(networkRequestFactory.createRequestWithListener(url, request, callback, tag, this));
        } else {
            requestExecutor.executeRequest(url, request, callback, tag, this);
        }
    }

    @SneakyThrows
    public <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> BASE_REQUEST_RESPONSE executeBlocking(ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request) {
        try {
            String url = urlBuilder.buildUrl(request);

            // Same refresh check as the asynchronous path, but the caller blocks on the refresh
            // handler instead of queueing.
            if (request.requiresAuth() && refreshOAuthTokensHandler.isRefreshing()) {
                return retryAfterTokenRefresh(request);
            } else {
                // The executor is chosen per request by the provider, not the single executor used
                // by execute.
                return requestExecutorProvider.getExecutor(request).execute(url, request);
            }
        } catch (RequestException e) {
            // The token requests themselves are not retried after a refresh, as on the asynchronous path.
            if (!(request.getClass().equals(SCRefreshOAuthTokensRequest.class) || request.getClass().equals(AuthorizationRequest.class)) && StatusCodes.isUnauthorized(e.getStatusCode()) && sessionUtil.isSmartLockEnabled()) {
                // This retry runs inside the catch block, so an exception it throws is not caught
                // again and propagates to the caller.
                return retryAfterTokenRefresh(request);
            }
            // Reached when the retry is not allowed, for example when smart lock is off. The
            // status is kept, but the exception type becomes AuthException.
            if(StatusCodes.isUnauthorized(e.getStatusCode())){
                throw new AuthException(e.getStatusCode());
            }
            // Any non-unauthorized failure is rethrown unchanged.
            throw e;
        }
    }

    /**
     * Rebuilds the URL and blocks on the refresh handler with a factory-built request. The
     * unchecked cast assumes the handler returns this request's response type.
     */
    private <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> BASE_REQUEST_RESPONSE retryAfterTokenRefresh(ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request) {
        String url = urlBuilder.buildUrl(request);
        return (BASE_REQUEST_RESPONSE) refreshOAuthTokensHandler.executeBlocking(networkRequestFactory.createRequestWithUrl(url, request));
    }

    /**
     * Failure path for asynchronous requests that carried this manager as their handler.
     */
    @Override
    public <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker>
    void onRequestFailed(ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request, ResponseCallback<BASE_REQUEST_RESPONSE> callback, String tag, RequestException ex) {
        // An unauthorized response is retried once after a token refresh, except for the token requests themselves
        if (StatusCodes.isUnauthorized(ex.getStatusCode()) && sessionUtil.isSmartLockEnabled() && !(request.getClass().equals(SCRefreshOAuthTokensRequest.class) || request.getClass().equals(AuthorizationRequest.class)) && !request.isRetried()) {
            // Set before re-enqueueing, so if the same request fails unauthorized again it skips
            // this branch and reports AuthException instead of looping.
            request.setRetried(true);
            executeWithTokenRefresh(urlBuilder.buildUrl(request), request, callback, tag, this);
        } else {
            // Unauthorized with no retry left (smart lock off, a token request, or already
            // retried) is reported as AuthException with the original status.
            if (StatusCodes.isUnauthorized(ex.getStatusCode())) {
                callback.onError(new AuthException(ex.getStatusCode()));
            } else {
                callback.onError(ex);
            }
        }
    }

    /**
     * Forwards the response to the callback with no transformation.
     */
    @Override
    public <BASE_REQUEST_RESPONSE> void deliverSuccess(ResponseCallback<BASE_REQUEST_RESPONSE> callback, BASE_REQUEST_RESPONSE response) {
        callback.onSuccess(response);
    }

    /**
     * Queues the request behind the token refresh. Its only caller passes this manager as
     * requestResultHandler.
     */
    private <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE> & RequestMarker> void executeWithTokenRefresh(String url, ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request, ResponseCallback<BASE_REQUEST_RESPONSE> callback, String tag, RequestResultHandler requestResultHandler) {
        refreshOAuthTokensHandler.enqueue(networkRequestFactory.createRequestWithListener(url, request, callback, tag, requestResultHandler));
    }
}
