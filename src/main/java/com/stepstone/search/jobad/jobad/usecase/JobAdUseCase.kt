/*
 * Hands job ad fetching straight to the network repository and turns a web view message into a
 * known event and its data. parseMessage matches on the event name and reads only the url entry of
 * the message data.
 */
package com.stepstone.search.jobad.jobad.usecase

import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.search.jobad.jobad.repository.networking.JobAdNetworkRepository
import javax.inject.Inject
import my.JobAdEvent
import my.JobAdEventData
import my.JobAdResult

/**
 * Only fetchJobAd uses the repository.
 */
class JobAdUseCase @Inject constructor(
    private val networkRepository: JobAdNetworkRepository,
) {

    /** The job ad page to load (only its description with [partialView]) and its share link. */
    suspend fun fetchJobAd(jobAdID: String, partialView: Boolean): JobAdResult =
        networkRepository.fetchJobAd(jobAdID, partialView)

    /** An event name matching no JobAdEvent gives null; the url is null when the message has none. */
    fun parseMessage(message: WebViewMessage): Pair<JobAdEvent?, JobAdEventData> =
        JobAdEvent.values().find { it.eventName == message.eventName } to JobAdEventData(url = message.data?.get("url"))
}
