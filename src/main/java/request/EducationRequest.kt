/*
 * Creates an education entry. The model's four fields are formatted into a GraphQL createEducation
 * mutation, and the answer's data is parsed into Response, whose Data holds the new entry's id.
 */
package request

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.network.generic.DataResponse
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.network.generic.RequestPayload
import components.RequestComponentsHolder

/** Adds an education to the profile through an authenticated createEducation mutation; the answer names its id. */
class EducationRequest(
    private val educationItemModel: SCEducationItemModel,
    requestComponentsHolder: RequestComponentsHolder<*, *>,
) : ManagedMutationRequest<EducationRequest.Response>(ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * run exposes the model's schoolName, degree, startDate and endDate, which are passed in that
     * order as the arguments for placeholders %1$s to %4$s.
     */
    override fun body(): RequestPayload = educationItemModel.run {
        object : QueryBody(
            "{\"query\":\"mutation{createEducation(input:{schoolName: \\\"%1\$s\\\", degree: \\\"%2\$s\\\", startDate: \\\"%3\$s\\\", endDate: \\\"%4\$s\\\"})}\"}",
            schoolName, degree, startDate, endDate
        ) {}
    }

    override fun responseClass() = Response::class.java

    override fun requiresAuth() = true

    class Response : DataResponse<Data>()

    /**
     * The mutation returns the new id directly under createEducation, so it maps straight to an
     * Int.
     */
    class Data(@field:JsonProperty("createEducation") val id: Int)
}
