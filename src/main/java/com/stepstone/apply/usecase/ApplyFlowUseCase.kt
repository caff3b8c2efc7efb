/*
 * Builds the apply flow's start URL from the harmonised host, turns a web view message into a
 * known flow event plus its data, and sends named tracking events through the tracker manager.
 * Timing events carry one elapsed value, and start and end events carry the page's payload plus
 * the listing id.
 */
package com.stepstone.apply.usecase

import android.net.Uri
import applyflow.FlowEntry
import applyflow.FlowEvent
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import javax.inject.Inject

/**
 * The web apply flow: where a job's flow starts (on the harmonised host of the hosts setting),
 * what the flow page's bridge messages mean, and their tracking. A message's payload is its data.
 */
class ApplyFlowUseCase @Inject constructor(
    private val hostRequestComponent: HarmonisedHostRequestComponent,
    private val trackerManager: SCTrackerManager,
) {

    /**
     * appendPath encodes the id as a single segment, so base path b with id 12/3 yields
     * b/apply-flow/12%2F3.
     */
    fun loadEntry(harmonisedJobAdId: String): FlowEntry =
        FlowEntry(Uri.parse(hostRequestComponent.baseUrl).buildUpon().appendPath("apply-flow").appendPath(harmonisedJobAdId).build().toString())

    /**
     * The event is the first FlowEvent whose eventName matches exactly, or null for an unknown
     * message; missing data becomes an empty map.
     */
    fun handleMessage(message: WebViewMessage): Pair<FlowEvent?, Map<String, String>> =
        FlowEvent.values().find { it.eventName == message.eventName } to message.data.orEmpty()

    /**
     * True only when the value is "true" in any letter case; a missing key or other text gives
     * false.
     */
    fun isContinueEnabled(payload: Map<String, String>): Boolean = payload["continueEnabled"].toBoolean()

    fun trackLoaded(elapsedTime: Long) = track("Apply Flow Loaded", mapOf(ELAPSED to elapsedTime))

    fun trackClose(elapsedTime: Long) = track("Apply Flow Closed", mapOf(ELAPSED to elapsedTime))

    fun trackError(elapsedTime: Long) = track("Apply Flow Error", mapOf(ELAPSED to elapsedTime))

    /**
     * The listing id is added last, so it replaces any payload entry under the same key.
     */
    fun trackFlowStarted(payload: Map<String, String>, jobAdId: String) =
        track("Apply Flow Started", payload + (LISTING_ID to jobAdId))

    fun trackFlowEnded(payload: Map<String, String>, jobAdId: String) =
        track("Apply Flow Ended", payload + (LISTING_ID to jobAdId))

    fun onAuthenticationExpired() = track("Apply Flow Authentication Expired")

    fun onAbortError() = track("Apply Flow Aborted")

    fun onNowSucceeded() = track("Apply Flow Now Succeeded")

    private fun track(name: String, properties: Map<String, Any?> = emptyMap()) =
        trackerManager.trackEvent(SCEvent(name, properties))

    private companion object {
        const val ELAPSED = "elapsed.ms"
        const val LISTING_ID = "listing.id"
    }
}
