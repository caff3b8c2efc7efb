/*
 * Contract through which request execution reports results: a failed managed request comes back to
 * onRequestFailed with its callback, tag and RequestException, and a successful response goes to
 * deliverSuccess for delivery to the callback.
 */
package com.stepstone.base.network.manager;

import com.android.volley.Request;
import com.stepstone.base.network.generic.ManagedRequest;
import com.stepstone.base.util.RequestMarker;
import com.stepstone.base.util.ResponseCallback;

import errors.RequestException;

public interface RequestResultHandler {
    <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS extends Request<VOLLEY_RESPONSE>
            & RequestMarker> void onRequestFailed(ManagedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> request, ResponseCallback<BASE_REQUEST_RESPONSE> callback, String tag, RequestException ex);

    <BASE_REQUEST_RESPONSE> void deliverSuccess(ResponseCallback<BASE_REQUEST_RESPONSE> callback, BASE_REQUEST_RESPONSE response);
}
