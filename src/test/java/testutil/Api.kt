/*
 * Runs the app's blocking network code from tests: blocking hands a call to a shared thread pool
 * and keeps the main looper running until it finishes. execute passes a request to the app's
 * request manager that way, and logIn builds on execute to sign a user in and store the session's
 * tokens.
 */
package testutil

import app.repository.LoginMethodStore
import com.android.volley.Request
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.RequestMarker
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import java.util.concurrent.Executors

/** Calls into the app's blocking network code the way the app makes them: off the main thread. */
object Api {
    /**
     * A cached pool, so concurrent blocking calls each get their own thread.
     */
    private val background = Executors.newCachedThreadPool()

    /** Runs [call] on a background thread while the main looper delivers the answers. */
    fun <T> blocking(call: () -> T): T {
        val result = background.submit<T> { call() }
        // The main looper keeps running while the call waits, because answers are delivered on it;
        // get() then returns the value or rethrows a failure wrapped in ExecutionException.
        Screen.idleUntil { result.isDone }
        return result.get()
    }

    /** Runs [request] through the app's request manager, blocking, off the main thread. */
    fun <B, V, R> execute(request: ManagedRequest<B, V, R>): B where R : Request<V>, R : RequestMarker =
        blocking { ServiceLocator.getInstance(SCNetworkRequestManager::class.java).executeBlocking(request) }

    /** Logs the stand-in server's user in and keeps the session's tokens. */
    fun logIn(email: String = "ann@example.com") {
        val tokens = execute(ServiceLocator.getInstance(SCRequestFactory::class.java).createLoginRequest(email, "secret", "DEFAULT"))
        ServiceLocator.getInstance(SCSessionUtil::class.java).apply {
            // The access token is stored as the login hint and the refresh token as the login
            // identifier; a missing token throws at the !!.
            saveLoginHint(tokens.accessToken!!)
            saveLoginIdentifier(tokens.refreshToken!!)
            saveLoginMethod(LoginMethodStore.LoginMethod.DEFAULT)
        }
    }
}
