/*
 * Builds an authenticated mutation that creates a work-preferences job location from a name and
 * asks for its id back. The reply is parsed as JobLocationCreateResponse, whose data maps to
 * JobLocationCreateResponseData.
 */
package app.network.request

import app.network.body.JobLocationCreateBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class JobLocationCreateRequest(
    private val name: String,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : ManagedMutationRequest<JobLocationCreateResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun body(): RequestPayload {
        // The template is a JSON body whose query holds %1$s between backslash-escaped quotes, and
        // the \$ stops Kotlin from reading $s as a string template. Formatting it with the name
        // Berlin would put name: \"Berlin\" inside the query.
        return JobLocationCreateBody(
            name,
            "{\"query\":\"mutation{createWorkPreferencesJobLocation(input:{ name: \\\"%1\$s\\\"}){id}}\"}"
        )
    }

    override fun responseType(): Class<JobLocationCreateResponse> = JobLocationCreateResponse::class.java

    override fun requiresAuth(): Boolean = true
}
