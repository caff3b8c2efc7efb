/*
 * Tests the send-broadcast service and the two saved-jobs listeners against the app's
 * LocalBroadcastManager. Helper receive registers a receiver that adds each intent's action to a
 * list the test reads later. Helper send broadcasts and then drains the main looper, because
 * LocalBroadcastManager delivers asynchronous broadcasts on it. Every action name carries the
 * "com.stepstone.base." prefix.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.SCNewSavedJobsListener
import services.SCUpdatedSavedJobsListener
import services.SendBroadcastService

@RunWith(RobolectricTestRunner::class)
class SCSendBroadcastServiceImplTest {

    private val application: Application get() = RuntimeEnvironment.getApplication()
    private val broadcastManager get() = LocalBroadcastManager.getInstance(application)

    /**
     * LocalBroadcastManager's instance outlives each test's Application, with the receivers that
     * earlier tests' activities left registered: each test starts from a new one.
     */
    @Before
    fun newBroadcastManager() {
        // Clearing the private static field by reflection makes the next getInstance build a fresh
        // manager for this test's application.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The returned list fills only while the main looper runs, so callers must idle it before
     * asserting.
     */
    private fun receive(filter: IntentFilter): MutableList<String> {
        val received = mutableListOf<String>()
        broadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.action!!
            }
        }, filter)
        return received
    }

    private fun send(intent: Intent) {
        broadcastManager.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loginLogoutAlertsAndLanguageAreBroadcastLocally() {
        val filter = IntentFilter().apply {
            listOf("USER_LOGGED_IN_EVENT", "USER_LOGGED_OUT_EVENT", "ALERTS_UPDATED", "LANGUAGE_CHANGED_EVENT")
                .forEach { addAction("com.stepstone.base.$it") }
        }
        val received = receive(filter)
        val service = ServiceLocator.getInstance(SendBroadcastService::class.java)

        service.sendUserLoggedIn()
        service.sendUserLoggedOut()
        service.sendAlertsUpdated()
        service.sendLanguageChanged()
        // The four sends queue four deliveries, and one idle delivers them in send order, which is
        // the order the list comparison checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("USER_LOGGED_IN_EVENT", "USER_LOGGED_OUT_EVENT", "ALERTS_UPDATED", "LANGUAGE_CHANGED_EVENT").map { "com.stepstone.base.$it" },
            received
        )
    }

    @Test
    fun alertsUpdatedForACategoryReachesOnlyTheFiltersListingIt() {
        val plain = receive(IntentFilter("com.stepstone.base.ALERTS_UPDATED"))
        // An IntentFilter with no categories rejects an intent that has any, while the filter
        // listing "jobs" accepts it; hence the expected counts of 0 and 1.
        val jobs = receive(IntentFilter("com.stepstone.base.ALERTS_UPDATED").apply { addCategory("jobs") })

        ServiceLocator.getInstance(SendBroadcastService::class.java).sendAlertsUpdatedForCategory("jobs")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, plain.size)
        assertEquals(1, jobs.size)
    }

    @Test
    fun newSavedJobsListenerEmitsTheBroadcastServerIdsUntilUnregistered() {
        val listener = ServiceLocator.getInstance(SCNewSavedJobsListener::class.java)
        // test() subscribes a recording observer to the stream that register returns.
        val events = listener.register().test()

        send(Intent("com.stepstone.base.NEW_SAVED_JOBS_EVENT").putExtra("listingsServerIds", arrayOf("s1", "s2")))
        // This intent has no listingsServerIds extra and is expected to produce no event, so only
        // the first send yields a value.
        send(Intent("com.stepstone.base.NEW_SAVED_JOBS_EVENT"))
        listener.unregister()
        // This one is sent after unregister, so "s3" must not appear.
        send(Intent("com.stepstone.base.NEW_SAVED_JOBS_EVENT").putExtra("listingsServerIds", arrayOf("s3")))

        events.assertValues(SCNewSavedJobsListener.Event(listOf("s1", "s2")))
    }

    @Test
    fun updatedSavedJobsListenerEmitsOnlyWhenBothIdsArePresent() {
        val events = ServiceLocator.getInstance(SCUpdatedSavedJobsListener::class.java).register().test()

        send(Intent("com.stepstone.base.UPDATED_SAVED_JOBS_EVENT").putExtra("listingId", "7").putExtra("listingServerId", "s7"))
        // Only listingId is present here, so no second event is expected.
        send(Intent("com.stepstone.base.UPDATED_SAVED_JOBS_EVENT").putExtra("listingId", "8"))

        events.assertValues(SCUpdatedSavedJobsListener.Event("7", "s7"))
    }
}
