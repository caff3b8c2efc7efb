/*
 * Edits one work experience with an authenticated POST to the graphql path. It sends an
 * updateWorkExperience mutation template together with the whole WorkExperienceModel in
 * UpdateWorkExperienceBody, and the reply is parsed as MutationResultResponse.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.UpdateWorkExperienceBody

class UpdateWorkExperienceRequest(
    private val workExperienceModel: WorkExperienceModel,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "graphql",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        val query = StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"mutation{")
            .append("updateWorkExperience(input:{")
            .append("id: %1\$d, ")
            .append("position: \\\"%2\$s\\\", ")
            .append("startDate: \\\"%3\$s\\\", ")
            .append("endDate: \\\"%4\$s\\\", ")
            .append("companyName: \\\"%5\$s\\\", ")
            .append("isCurrentJob: %6\$b")
            .append("})")
            .append("}")
            .append("\"")
            .append("}")
            .toString()
        return UpdateWorkExperienceBody(workExperienceModel, query)
    }

    override fun requiresAuth() = true

    override fun responseClass() = MutationResultResponse::class.java
}
