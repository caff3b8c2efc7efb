/*
 * Connects the result list web view to request building and tracking. fetchResultList passes
 * through the request the repository builds. parseMessage splits a web view message into a known
 * event and its payload. The three track methods send that payload to the tracking repository as
 * properties.
 */
package com.stepstone.resultlist.usecase

import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.resultlist.repository.networking.ResultListNetworkRepository
import fy.ResultListEvent
import fy.ResultListEventData
import fy.ResultListRequest
import hy.TrackingRepository
import javax.inject.Inject

class ResultListUseCase @Inject constructor(
    private val networkRepository: ResultListNetworkRepository,
    private val trackingRepository: TrackingRepository,
) {

    suspend fun fetchResultList(): ResultListRequest =
        networkRepository.buildRequest()

    fun trackImpression(data: ResultListEventData) {
        trackingRepository.trackImpression(data.toProperties())
    }

    fun trackAction(data: ResultListEventData) {
        trackingRepository.trackAction(data.toProperties())
    }

    fun trackNavigation(data: ResultListEventData) {
        trackingRepository.trackNavigation(data.toProperties())
    }

    /**
     * A linked map keeps insertion order, so the properties always come out as jobAdID, whatText,
     * whereText. Null values stay in the map as null.
     */
    private fun ResultListEventData.toProperties() =
        linkedMapOf("jobAdID" to jobAdID, "whatText" to whatText, "whereText" to whereText)

    fun parseMessage(message: WebViewMessage): Pair<ResultListEvent?, ResultListEventData> {
        // An event name that matches no ResultListEvent gives null as the first element of the
        // pair. The data is still built in that case.
        val event = ResultListEvent.values().find {
            it.eventName == message.eventName
        }
        // If message.data is null, all three fields are null. A key missing from the data also
        // gives null.
        val data = ResultListEventData(
            jobAdID = message.data?.get("jobAdID"),
            whatText = message.data?.get("whatText"),
            whereText = message.data?.get("whereText"),
        )
        return event to data
    }
}
