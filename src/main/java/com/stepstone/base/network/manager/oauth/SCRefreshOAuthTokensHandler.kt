/*
 * Coordinates token refreshes for requests that need a new token. enqueue batches asynchronous
 * requests behind one background refresh and then replays them. executeBlocking refreshes and
 * retries a single request on the caller's thread. The refreshing flag tells callers whether a
 * refresh is under way.
 */
package com.stepstone.base.network.manager.oauth

import android.os.Handler
import android.os.Looper
import com.android.volley.Request
import com.android.volley.VolleyError
import com.stepstone.base.network.manager.SCRequestExecutorProvider
import com.stepstone.base.util.RequestMarker
import errors.AuthException
import errors.RequestException
import java.util.concurrent.Executors
import startup.AppInitializer
import wrappers.RequestWithListener
import wrappers.RequestWithUrl

/**
 * Refreshes the session's tokens once for all requests that wait for it, then runs them again with
 * the new token. Asynchronous requests queue with [enqueue] and hear of their outcome on the main
 * looper; blocking ones wait in [executeBlocking]. A refresh that the server refuses is an
 * authentication failure to them all: an [AuthException] with the refusal's status.
 */
class SCRefreshOAuthTokensHandler<B, M, T>(
    private val requestExecutorProvider: SCRequestExecutorProvider,
    private val refreshTokenExecutor: SCRefreshTokenExecutor,
    private val appInitializer: AppInitializer,
) where T : Request<M>, T : RequestMarker {

    private val queue = mutableListOf<RequestWithListener<B, M, T>>()
    /**
     * A single thread, so each refresh and the replays after it run one after another.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val mainThread = Handler(Looper.getMainLooper())

    @Volatile
    private var refreshing = false

    fun isRefreshing(): Boolean = refreshing

    fun enqueue(request: RequestWithListener<B, M, T>) {
        synchronized(queue) {
            queue += request
            // A refresh is already running, and its drain will pick this request up, so no second
            // refresh starts.
            if (refreshing) return
            refreshing = true
        }
        background.execute {
            // Any throwable is caught here. A 4xx RequestException becomes an AuthException, and
            // other failures are kept as they are.
            val failure = runCatching { refreshTokenExecutor.refresh() }.exceptionOrNull()?.let(::refused)
            val waiting = synchronized(queue) {
                // The flag is cleared under the same lock as the snapshot, so a request added
                // afterwards starts a fresh refresh instead of being stranded in the queue.
                refreshing = false
                queue.toList().also { queue.clear() }
            }
            // Replays run one by one on the background thread, each blocking until its answer
            // arrives.
            waiting.forEach { replay(it, failure) }
        }
    }

    /** Refreshes the tokens and runs [request] again; a failed refresh or retry throws its RequestException. */
    @Synchronized
    fun executeBlocking(request: RequestWithUrl<B, M, T>): B {
        // Raised only while the refresh runs; the retry below runs with the flag cleared.
        refreshing = true
        try {
            refreshTokenExecutor.refresh()
        } catch (e: RequestException) {
            throw refused(e)
        } finally {
            refreshing = false
        }
        return requestExecutorProvider.getExecutor(request.request).execute(request.url, request.request)
    }

    /**
     * A 401 becomes AuthException(401), while a 500 or a throwable that is not a RequestException
     * comes back unchanged.
     */
    private fun refused(error: Throwable): Throwable =
        if (error is RequestException && error.getStatusCode() in 400..499) AuthException(error.getStatusCode()) else error

    private fun replay(waiting: RequestWithListener<B, M, T>, refreshFailure: Throwable?) {
        val outcome = if (refreshFailure != null) Result.failure(refreshFailure)
        else runCatching { requestExecutorProvider.getExecutor(waiting.request).execute(waiting.url, waiting.request) }
        mainThread.post {
            outcome.onSuccess { waiting.requestResultHandler.deliverSuccess(waiting.callback, it) }
                .onFailure {
                    // onRequestFailed always receives a RequestException, because any other
                    // failure is wrapped around a VolleyError.
                    val error = it as? RequestException ?: RequestException(VolleyError(it))
                    waiting.requestResultHandler.onRequestFailed(waiting.request, waiting.callback, waiting.tag, error)
                }
        }
    }
}
