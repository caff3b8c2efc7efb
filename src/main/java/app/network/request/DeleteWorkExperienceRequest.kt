/*
 * Hands a deleteWorkExperience mutation template and the record id to DeleteWorkExperienceBody.
 * Unlike the requests built on SCResponseJsonRequest, it extends ManagedMutationRequest and passes
 * only the POST method and the components, with no request path set in this class.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.DeleteWorkExperienceBody

/**
 * Deletes one work experience through a GraphQL mutation sent as an authenticated POST. The reply
 * is parsed as MutationResultResponse.
 */
class DeleteWorkExperienceRequest(
    private val id: Int,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : ManagedMutationRequest<MutationResultResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Adds no query parameters; the id is carried only in the body.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        // The template keeps %1$d as a literal positional integer placeholder, and this method
        // does not format it.
        val query = StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"mutation{deleteWorkExperience ( input : {id: %1\$d} ) }\"")
            .append("}")
            .toString()
        return DeleteWorkExperienceBody(id, query)
    }

    override fun requiresAuth() = true

    override fun responseClass() = MutationResultResponse::class.java

}
