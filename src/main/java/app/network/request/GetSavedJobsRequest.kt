/*
 * Authenticated GET on "savedjobs/web", the path also used by SaveJobRequest with PUT and
 * DeleteSavedJobRequest with DELETE; the reply is parsed into HarmonisedSavedJobsRequest.
 */
package app.network.request

import api.payload.HarmonisedSavedJobsRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import requestcomponent.RequestComponent

class GetSavedJobsRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, out RequestComponent>)
    : SCResponseJsonRequest<HarmonisedSavedJobsRequest>("savedjobs/web", ManagedRequest.Method.GET, requestComponentsHolder) {
    /**
     * No parameters: the whole saved-job list comes back, unlike the other two requests that send
     * a jobId.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun getResponseClass() = HarmonisedSavedJobsRequest::class.java

    override fun requiresAuthentication() = true

    private companion object
}
