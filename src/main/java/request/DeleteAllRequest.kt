/*
 * Posts a fixed GraphQL mutation that clears all of the profile's educations, then reads any field
 * errors from the answer.
 */
package request

import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.network.generic.RequestPayload
import components.RequestComponentsHolder
import payload.MutationResultResponse

/** Deletes every education of the profile through an authenticated deleteAllEducations mutation. */
class DeleteAllRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    ManagedMutationRequest<MutationResultResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * The mutation takes no arguments, so the body is a constant string with no format arguments.
     */
    override fun body(): RequestPayload = object : QueryBody("{\"query\":\"mutation{deleteAllEducations}\"}") {}

    override fun responseClass() = MutationResultResponse::class.java

    override fun requiresAuth() = true
}
