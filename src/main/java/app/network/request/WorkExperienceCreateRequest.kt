/*
 * Creates a work experience entry from a WorkExperienceModel with an authenticated mutation
 * request. The outcome is read as MutationResultResponse.
 */
package app.network.request

import app.network.body.WorkExperienceCreateBody
import components.RequestComponentsHolder
import com.stepstone.base.domain.model.WorkExperienceModel
import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class WorkExperienceCreateRequest(
    private val workExperienceModel: WorkExperienceModel,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : ManagedMutationRequest<MutationResultResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun body(): RequestPayload {
        // Five positional placeholders map to position, startDate, endDate, companyName and
        // isCurrentJob. The first four are strings inside escaped quotes, while %5$b is an
        // unquoted boolean specifier, so true formats to isCurrentJob: true. Which model values
        // fill each slot is decided in WorkExperienceCreateBody.
        return WorkExperienceCreateBody(
            workExperienceModel,
            "{\"query\":\"mutation{createWorkExperience(input:{position: \\\"%1\$s\\\", startDate: \\\"%2\$s\\\", endDate: \\\"%3\$s\\\", companyName: \\\"%4\$s\\\", isCurrentJob: %5\$b})}\"}"
        )
    }

    override fun responseType(): Class<MutationResultResponse> = MutationResultResponse::class.java

    override fun requiresAuth(): Boolean = true
}
