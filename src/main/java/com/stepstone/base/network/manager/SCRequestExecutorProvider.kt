/*
 * Runs one request synchronously through a Volley RequestFuture. It returns the converted result,
 * or throws a RequestException that carries the Volley error.
 */
package com.stepstone.base.network.manager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.util.AuthHeaderProvider
import com.stepstone.base.util.RequestMarker
import com.stepstone.base.util.volley.SCVolleyUtil
import errors.RequestException
import java.util.concurrent.ExecutionException

/**
 * Runs requests blocking, off the main thread: the caller waits for the answer, which Volley
 * delivers on the main looper.
 */
class SCRequestExecutorProvider(
    private val volleyUtil: SCVolleyUtil,
    private val authHeaderProvider: AuthHeaderProvider,
) {

    /**
     * The request argument only fixes the type parameters, and every call returns a new executor.
     */
    fun <B, V, R> getExecutor(request: ManagedRequest<B, V, R>): BlockingExecutor<B, V, R>
        where R : Request<V>, R : RequestMarker = BlockingExecutor()

    inner class BlockingExecutor<B, V, R> where R : Request<V>, R : RequestMarker {

        /** The request's response; a failed request throws [RequestException]. */
        @Throws(RequestException::class)
        fun execute(url: String, request: ManagedRequest<B, V, R>): B {
            val future = RequestFuture.newFuture<V>()
            val headers = if (request.requiresAuth()) authHeaderProvider.getAuthHeaders() else emptyMap()
            val volleyRequest = request.createVolleyRequest(url, headers, future, future)
            // Uses the request's timeout with no retries and a backoff multiplier of 1, so one
            // slow attempt fails the call.
            volleyRequest.retryPolicy = DefaultRetryPolicy(request.timeoutMillis, 0, 1f)
            future.setRequest(volleyUtil.add(volleyRequest))
            try {
                // get waits with no limit of its own, so this must not run on the main looper,
                // where the result is delivered.
                return request.toResponse(future.get())
            } catch (e: ExecutionException) {
                // A cause that is not a VolleyError is wrapped in one, so callers always receive a
                // RequestException.
                throw RequestException(e.cause as? VolleyError ?: VolleyError(e.cause))
            }
        }
    }
}
