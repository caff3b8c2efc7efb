/*
 * Runs the alert workers through the app's real WorkManager against a stub server, then checks the
 * job agents the server reports. run enqueues one request with the given input and idles the main
 * looper until the work's info meets a condition, then returns that info. agents reads the
 * logged-in account's agents back as a map from id to an (active, matching listings) pair. The
 * test logs in and snapshots the seeded agents. It then creates, updates and deletes agents
 * through workers and compares the server's state, and finally checks that refused work fails and
 * unanswered work is retried.
 */
package com.stepstone.feature.alerts

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network.request.GetJobAlertsRequest
import com.stepstone.base.core.alertsmanagement.service.AlertWorker
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.feature.alerts.data.workmanager.AlertWorkData
import com.stepstone.feature.alerts.data.workmanager.CreateActiveEmailAlertWorker
import com.stepstone.feature.alerts.data.workmanager.CreateInactiveEmailAlertWorker
import com.stepstone.feature.alerts.data.workmanager.DeleteEmailAlertWorker
import components.RequestComponentsHolder
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Api
import testutil.Screen
import testutil.StubServer

/** The alert workers, run by the app's WorkManager against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AlertWorkersTest {

    /**
     * A JUnit rule, so the stub server is set up around each test; stopping its api later leaves
     * requests unanswered.
     */
    @get:Rule
    val server = StubServer()

    /**
     * done defaults to any finished state (succeeded, failed or cancelled); callers pass their own
     * condition when the work may never finish, as a retried work does.
     */
    private fun run(worker: Class<out ListenableWorker>, vararg input: Pair<String, Any?>, done: (WorkInfo) -> Boolean = { it.state.isFinished }): WorkInfo {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // mapOf(*input) turns the pairs into the map Data.Builder.putAll takes, so values must be
        // types Data accepts, such as String or a String array.
        val request = OneTimeWorkRequest.Builder(worker).setInputData(Data.Builder().putAll(mapOf(*input)).build()).build()
        workManager.enqueue(request)
        var info: WorkInfo? = null
        // The condition both records the latest snapshot and decides when to stop, so info ends up
        // holding the snapshot that satisfied it; get() blocks on the future getWorkInfoById
        // returns.
        Screen.idleUntil { workManager.getWorkInfoById(request.id).get().let { info = it; done(it) } }
        return info!!
    }

    /** Sam's job agents on the server: id to (active, matching listings). */
    private fun agents() = Api.execute(GetJobAlertsRequest(RequestComponentsHolder(
        ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
        ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
    ))).data!!.jobAgents!!.associate { it.id to (it.active to it.matchingListings) }

    @Test
    fun workersCreateInactiveAndActiveEmailAlertsUpdateAndDeleteOnesAndFailOrRetryWhenRefused() {
        Api.logIn("sam@example.com")
        // The agents already on the server are kept so that the ones the create workers add can be
        // told apart by id.
        val seeded = agents()

        assertEquals(WorkInfo.State.SUCCEEDED, run(CreateInactiveEmailAlertWorker::class.java,
            AlertWorkData.KEYWORDS to "java", AlertWorkData.NAME to "Java", AlertWorkData.EMAIL to "sam@example.com").state)
        assertEquals(WorkInfo.State.SUCCEEDED, run(CreateActiveEmailAlertWorker::class.java,
            AlertWorkData.CATEGORY_IDS to arrayOf("sales"), AlertWorkData.NAME to "Sales").state)
        // Removing the seeded ids leaves only the two agents created just above, in the server's
        // list order, which associate and minus both keep.
        val created = agents() - seeded.keys
        // The inactive-create worker's agent comes first with active false, then the active one
        // with true.
        assertEquals(listOf(false, true), created.values.map { it.first })
        // Each created agent must already report at least one matching listing.
        assertTrue(created.values.all { it.second > 0 })

        // The update gives the existing agent keywords that match nothing, so afterwards it
        // reports zero matches while staying active.
        assertEquals(WorkInfo.State.SUCCEEDED, run(AlertWorker::class.java, AlertWorkData.ALERT_ID to "ja-1",
            AlertWorkData.KEYWORDS to "no-such-job", AlertWorkData.COUNTRY_CODE to "de", AlertWorkData.LANGUAGE_CODE to "de").state)
        assertEquals(WorkInfo.State.SUCCEEDED, run(DeleteEmailAlertWorker::class.java, AlertWorkData.ALERT_ID to "ja-2").state)
        // Equality holds only if the deleted agent is gone, the updated one reads (true, 0) and no
        // other seeded agent remains.
        assertEquals(mapOf("ja-1" to (true to 0)) + created, agents())

        // Refused (an unknown alert, an address the server rejects): the work fails.
        assertEquals(WorkInfo.State.FAILED, run(DeleteEmailAlertWorker::class.java, AlertWorkData.ALERT_ID to "ja-2").state)
        assertEquals(WorkInfo.State.FAILED, run(CreateInactiveEmailAlertWorker::class.java, AlertWorkData.EMAIL to "no address").state)
        // No answer: the work is retried.
        server.api.stop()
        // Waits until at least one attempt has run and the work has left RUNNING, because a work
        // marked for retry goes back to ENQUEUED and never reaches a finished state.
        val unanswered = run(DeleteEmailAlertWorker::class.java, AlertWorkData.ALERT_ID to "ja-1") {
            it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING
        }
        // ENQUEUED after exactly one attempt shows the worker asked for a retry rather than
        // failing; WorkManager's backoff holds the next attempt back while this is checked.
        assertEquals(WorkInfo.State.ENQUEUED to 1, unanswered.state to unanswered.runAttemptCount)
        // Cancelling removes the still-enqueued retry so it cannot run after the test.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
    }
}
