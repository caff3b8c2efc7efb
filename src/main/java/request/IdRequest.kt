/*
 * Removes one education through a GraphQL deleteEducation mutation and reads any field errors from
 * a MutationResultResponse.
 */
package request

import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.network.generic.RequestPayload
import components.RequestComponentsHolder
import payload.MutationResultResponse

/** Deletes one education of the profile, by its id, through an authenticated deleteEducation mutation. */
class IdRequest(private val id: Int, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    ManagedMutationRequest<MutationResultResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * The id fills the unquoted %1$d slot, so with id 12 the query reads
     * deleteEducation(input:{id: 12}).
     */
    override fun body(): RequestPayload = object : QueryBody("{\"query\":\"mutation{deleteEducation(input:{id: %1\$d})}\"}", id) {}

    override fun responseClass() = MutationResultResponse::class.java

    override fun requiresAuth() = true
}
