/*
 * Sends one error message and one exception through `NonFatalEventTrackingRepository` and checks
 * the tracker's event records. The records must arrive in order, each with its payload.
 */
package com.stepstone.base.data.repository

import app.repository.NonFatalEventTrackingRepository
import com.stepstone.base.util.analytics.SCTrackerManager
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SCNonFatalEventTrackingRepositoryImplTest {

    @Test
    fun nonFatalEventsReachTheTracker() {
        val repository = ServiceLocator.getInstance(NonFatalEventTrackingRepository::class.java)

        repository.trackError("disk full")
        repository.trackException(IllegalStateException("no listing"))

        // Exact equality means exactly these two events were tracked. The exception's text is the
        // throwable's standard `toString`, which is its class name, a colon and its message.
        assertEquals(
            listOf(
                "event Non-fatal Error {message=disk full}",
                "event Non-fatal Exception {exception=java.lang.IllegalStateException: no listing}"
            ),
            ServiceLocator.getInstance(SCTrackerManager::class.java).records.filter { it.startsWith("event ") }
        )
    }
}
