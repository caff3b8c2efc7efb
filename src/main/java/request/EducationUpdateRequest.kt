/*
 * Sends a GraphQL updateEducation mutation built from an education model, carrying its id and four
 * text fields. Field errors are read from a MutationResultResponse.
 */
package request

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.network.generic.RequestPayload
import components.RequestComponentsHolder
import payload.MutationResultResponse

/** Changes an education of the profile, by its id, through an authenticated updateEducation mutation. */
class EducationUpdateRequest(
    private val educationItemModel: SCEducationItemModel,
    requestComponentsHolder: RequestComponentsHolder<*, *>,
) : ManagedMutationRequest<MutationResultResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * The id takes the unquoted integer slot %1$d, while schoolName, degree, startDate and endDate
     * fill the quoted slots %2$s to %5$s.
     */
    override fun body(): RequestPayload = educationItemModel.run {
        object : QueryBody(
            "{\"query\":\"mutation{updateEducation(input:{id: %1\$d, schoolName: \\\"%2\$s\\\", degree: \\\"%3\$s\\\", startDate: \\\"%4\$s\\\", endDate: \\\"%5\$s\\\"})}\"}",
            id, schoolName, degree, startDate, endDate
        ) {}
    }

    override fun responseClass() = MutationResultResponse::class.java

    override fun requiresAuth() = true
}
