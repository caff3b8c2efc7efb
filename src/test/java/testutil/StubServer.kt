/*
 * Starts a fresh ApiServer on a free port before each test, points hostPref at it and stops it
 * afterwards, so tests share no server state.
 */
package testutil

import apiserver.ApiServer
import app.repository.AppPreferences
import di.ServiceLocator
import org.junit.rules.ExternalResource

/** Runs the API server stand-in around each test, with the app's host setting pointed at it. */
class StubServer : ExternalResource() {

    lateinit var api: ApiServer

    override fun before() {
        api = ApiServer.start(0)
        ServiceLocator.getInstance(AppPreferences::class.java).putString("hostPref", api.baseUrl())
    }

    override fun after() = api.stop()
}
