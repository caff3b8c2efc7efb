/*
 * Tests the network request manager against a stub server rule. Requests built by the request
 * factory run both through callbacks and in blocking form. The Outcome helper collects what a
 * callback heard and waits for it by idling the test screen, so async and blocking results can be
 * compared. The session util holds the tokens, and logIn and expireTokens on the stub API set up
 * the refresh paths.
 */
package com.stepstone.base.network.manager

import app.repository.AppPreferences
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.ResponseCallback
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import errors.AuthException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api.blocking
import testutil.Api.logIn
import testutil.Screen
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SCNetworkRequestManagerTest {

    @get:Rule
    val server = StubServer()
    private val manager get() = ServiceLocator.getInstance(SCNetworkRequestManager::class.java)
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)
    private val session get() = ServiceLocator.getInstance(SCSessionUtil::class.java)

    @Test
    fun runsARequestAsynchronouslyAndBlocking() {
        val async = Outcome<Int?>()
        manager.execute(factory.createFiltersRequest(), async.callback { it.data?.total }, "filters")
        val blocking = blocking { manager.executeBlocking(factory.createFiltersRequest()).data?.total }

        // The async total must equal the blocking one and be positive, which shows both paths
        // returned real data from the same endpoint.
        assertEquals(blocking, async.await())
        assertTrue(blocking!! > 0)
    }

    @Test
    fun authenticatedRequestsCarryTheSessionsTokenAndRefreshItOnceOn401() {
        logIn()
        assertEquals(0, blocking { manager.executeBlocking(factory.createGetAttachmentsListRequest()).data?.attachments?.size })
        val token = session.getAccessToken()

        // After expiry the next call meets a 401. The manager is expected to refresh and retry,
        // which still yields 0 attachments and leaves a new access token.
        server.api.expireTokens()
        val outcome = Outcome<Int?>()
        manager.execute(factory.createGetAttachmentsListRequest(), outcome.callback { it.data?.attachments?.size }, null)

        assertEquals(0, outcome.await())
        assertNotEquals(token, session.getAccessToken())
    }

    @Test
    fun failuresReachTheCallbackAsTheCodesErrorsWithoutLooping() {
        val anonymous = Outcome<Any?>()
        manager.execute(factory.createGetAttachmentsListRequest(), anonymous.callback { it }, null)
        assertTrue(anonymous.awaitError() is AuthException)

        logIn()
        // A refresh token the server does not know makes the refresh itself fail, which is
        // expected as an AuthException with status 400.
        session.saveLoginIdentifier("no-such-refresh-token")
        server.api.expireTokens()
        val refreshFails = Outcome<Any?>()
        manager.execute(factory.createGetAttachmentsListRequest(), refreshFails.callback { it }, null)
        val error = refreshFails.awaitError() as AuthException
        assertEquals(400, error.getStatusCode())
        // A single callback call shows the failed refresh did not start another retry.
        assertEquals(1, refreshFails.calls)
        val blockingError = runCatching { blocking { manager.executeBlocking(factory.createGetAttachmentsListRequest()) } }
        // The blocking path surfaces the same failure, with the AuthException as the cause of the
        // thrown exception.
        assertEquals(400, (blockingError.exceptionOrNull()?.cause as AuthException).getStatusCode())
    }

    /** What a request's callback heard, mapped by the test. */
    private class Outcome<T> {
        var value: T? = null
        var error: Exception? = null
        var calls = 0

        /**
         * Both branches count the call, so calls > 0 marks any answer and a count above one
         * reveals a repeated callback.
         */
        fun <R> callback(map: (R) -> T) = object : ResponseCallback<R> {
            override fun onSuccess(response: R) {
                calls++
                value = map(response)
            }

            override fun onError(exception: Exception) {
                calls++
                error = exception
            }
        }

        fun await(): T? {
            Screen.idleUntil { calls > 0 }
            // Rethrowing makes an unexpected error fail the test instead of reading as a null
            // value.
            error?.let { throw it }
            return value
        }

        fun awaitError(): Exception? {
            Screen.idleUntil { calls > 0 }
            // The condition never holds, so this idles until its 500 limit runs out, giving a late
            // second callback time to be counted.
            Screen.idleUntil(500) { false }
            return error
        }
    }
}
