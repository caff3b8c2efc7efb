/*
 * Follows the same pattern as job location creation, but for job titles. It is an authenticated
 * mutation request that sends a name, asks for the new id and expects a JobTitleCreateResponse.
 */
package app.network.request

import app.network.body.JobTitleCreateBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

/**
 * Only the method and components are passed to ManagedMutationRequest, so no path string is given
 * here. This differs from the requests that name graphql explicitly.
 */
class JobTitleCreateRequest(
    private val name: String,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : ManagedMutationRequest<JobTitleCreateResponse>(ManagedRequest.Method.POST, requestComponentsHolder) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun body(): RequestPayload {
        // The name is placed through %1$s between escaped quotes, and the query requests the id
        // field back.
        return JobTitleCreateBody(
            name,
            "{\"query\":\"mutation{createWorkPreferencesJobTitle(input:{ name: \\\"%1\$s\\\"}){id}}\"}"
        )
    }

    override fun responseType(): Class<JobTitleCreateResponse> = JobTitleCreateResponse::class.java

    override fun requiresAuth(): Boolean = true
}
