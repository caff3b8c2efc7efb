/*
 * Drives `ApplyFlowViewModel` the way its web page does, by sending `WebViewMessage`s, and checks
 * both its state and what it tracks. Each message is followed by idling the main looper so that
 * posted work finishes before any assertion. Tracking records are read from `SCTrackerManager` and
 * narrowed to those mentioning "Apply Flow". Elapsed times are pulled out of those records and
 * checked against a 30 ms sleep taken before the message.
 */
package com.stepstone.apply.presentation

import android.os.Looper
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class ApplyFlowViewModelTest {

    @get:Rule
    val server = StubServer()
    /**
     * This getter re-reads the tracker on every access, so each use sees all the records so far.
     */
    private val tracked get() = ServiceLocator.getInstance(SCTrackerManager::class.java).records.filter { "Apply Flow" in it }

    private fun ApplyFlowViewModel.send(event: String, data: Map<String, String>? = null) {
        sendWebKitMessage(WebViewMessage(event, data))
        // Without this idle, state changes and tracking posted to the main thread would not have
        // happened yet when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The elapsed times tracked under [event]. */
    private fun elapsed(event: String) =
        tracked.filter { it.startsWith("event $event ") }.map { Regex("elapsed.ms=(\\d+)").find(it)!!.groupValues[1].toLong() }

    @Test
    fun theFlowLoadsItsEntryAndHandlesThePageMessages() {
        val viewModel = ServiceLocator.getInstance(ApplyFlowViewModel::class.java)
        viewModel.init("42", "h-42")
        shadowOf(Looper.getMainLooper()).idle()
        // The page URL is the stub server's base URL plus `apply-flow/` and the second `init`
        // argument.
        assertEquals("${server.api.baseUrl()}apply-flow/h-42", viewModel.state.value.webViewConfig?.url)
        // This sleep puts a lower bound of 30 ms on the elapsed times tracked by the later
        // messages.
        Thread.sleep(30)

        viewModel.send("flowStarted", mapOf("continueEnabled" to "true", "step" to "1"))
        assertTrue(viewModel.state.value.continueEnabled)
        // The message's own data is tracked together with `listing.id`, which is taken from the
        // first `init` argument.
        assertTrue(tracked.contains("event Apply Flow Started {continueEnabled=true, step=1, listing.id=42}"))
        assertTrue(elapsed("Apply Flow Loaded").single() >= 30)

        viewModel.send("flowReturnedError")
        assertTrue(viewModel.state.value.errorOccurred)
        assertTrue(elapsed("Apply Flow Error").single() >= 30)
        // `resetState` clears the error flag that the previous message set.
        viewModel.resetState()
        assertEquals(false, viewModel.state.value.errorOccurred)

        viewModel.send("flowEnded", mapOf("status" to "sent"))
        assertTrue(viewModel.state.value.flowEnded)
        viewModel.onApplyFlowFinishHandled()
        // Clearing `flowEnded` is posted, so the looper must run before the flag reads false.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.state.value.flowEnded)

        // These four messages include an unknown event, which must leave no record of its own.
        listOf("flowAuthenticationExpired", "flowAbortError", "flowNowSucceeded", "unknown").forEach { viewModel.send(it) }
        viewModel.onApplyFlowCloseHandled()
        shadowOf(Looper.getMainLooper()).idle()

        // The first three records, from the start, load and error messages, are skipped. Exact
        // list equality also proves that neither the unknown event nor the close after the flow
        // started added a record.
        assertEquals(
            listOf(
                "Apply Flow Ended {status=sent, listing.id=42}",
                "Apply Flow Authentication Expired {}",
                "Apply Flow Aborted {}",
                "Apply Flow Now Succeeded {}",
            ),
            tracked.drop(3).map { it.removePrefix("event ") },
        )
    }

    @Test
    fun aCloseBeforeTheFlowStartedIsTrackedWithItsTime() {
        val viewModel = ServiceLocator.getInstance(ApplyFlowViewModel::class.java)
        // No `init` call or message precedes this sleep, so the tracked close time covers the span
        // since the view model was obtained.
        Thread.sleep(30)

        viewModel.onApplyFlowCloseHandled()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(elapsed("Apply Flow Closed").single() >= 30)
    }
}
