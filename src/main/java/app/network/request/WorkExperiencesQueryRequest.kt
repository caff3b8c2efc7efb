/*
 * Reads the profile's work experiences by POSTing a fixed GraphQL query through
 * ManagedMutationRequest. The query is wrapped in WorkExperiencesQueryBody and the reply is parsed
 * as WorkExperiencesResponse. Only the method and components are passed up, no path is set here,
 * and the body is the same for every instance.
 */
package app.network.request

import payload.WorkExperiencesResponse
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.WorkExperiencesQueryBody

class WorkExperiencesQueryRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : ManagedMutationRequest<WorkExperiencesResponse>(ManagedRequest.Method.POST,
    requestComponentsHolder) {

    /**
     * Accepts a nullable UriBuilder and adds nothing to it.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder?) {}

    override fun createBody(): RequestPayload {
        return WorkExperiencesQueryBody(getQueryStringForEndpoint())
    }

    override fun requiresAuth() = true

    override fun responseClass() = WorkExperiencesResponse::class.java

    private fun getQueryStringForEndpoint(): String {
        // Produces {"query":"{profile{workExperiences {id position companyName startDate endDate
        // isCurrent} }}"}. isCurrent is the last selection, so it needs no trailing space before
        // the closing brace.
        return StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"{")
            .append("profile{")
            .append("workExperiences {")
            .append("id ")
            .append("position ")
            .append("companyName ")
            .append("startDate ")
            .append("endDate ")
            .append("isCurrent")
            .append("}")
            .append(" }")
            .append("}")
            .append("\"")
            .append("}")
            .toString()
    }
}
