/*
 * Posts an authenticated mutation to the graphql path that deletes a work-preferences job location
 * by numeric id. The outcome is read as MutationResultResponse.
 */
package app.network.request

import app.network.body.JobLocationDeleteBody
import components.RequestComponentsHolder
import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class JobLocationDeleteRequest(
    private val id: Int,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    "graphql",
    ManagedRequest.Method.POST,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun body(): RequestPayload {
        // %1$d is an integer specifier with no quotes around it, so an id of 42 formats to {id:
        // 42}. The mutation text has no selection set after it, so it asks for no fields back.
        return JobLocationDeleteBody(
            id,
            "{\"query\":\"mutation{deleteWorkPreferencesJobLocation ( input : {id: %1\$d} ) }\"}"
        )
    }

    override fun responseType(): Class<MutationResultResponse> = MutationResultResponse::class.java

    override fun requiresAuth(): Boolean = true
}
