/*
 * Authenticated DELETE on "savedjobs/web" that removes one saved job named by the "jobId" query
 * parameter; the holder accepts any RequestComponent as its second type, not only
 * SCDefaultHostRequestComponent.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import requestcomponent.RequestComponent

class DeleteSavedJobRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, out RequestComponent>,
                            private val favouriteId: String)
    : SCResponseJsonRequest<GenericResponse>("savedjobs/web", ManagedRequest.Method.DELETE, requestComponentsHolder) {
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // favouriteId is sent as the job id; SaveJobRequest and GetSavedJobsRequest hit the same
        // path, so the HTTP method alone selects deletion.
        uriBuilder.setQueryParameter(JOB_ID_PARAM, favouriteId)
    }

    override fun getResponseClass(): Class<GenericResponse> {
        return GenericResponse::class.java
    }

    override fun requiresAuthentication() = true

    private companion object {
        private const val JOB_ID_PARAM = "jobId"
    }
}
