/*
 * Sends a fixed GraphQL read of the profile's work preferences through ManagedMutationRequest,
 * passing only the POST method and components upward. createBody wraps the query text in
 * WorkPreferencesQueryBody. The class holds no state, so every instance sends the same body.
 */
package app.network.request

import com.stepstone.base.network.generic.ManagedMutationRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.WorkPreferencesQueryBody

/**
 * Fetches work preferences with an authenticated POST. The reply type WorkPreferencesQueryResponse
 * is a DataResponse wrapping WorkPreferencesData.
 */
class WorkPreferencesQueryRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : ManagedMutationRequest<WorkPreferencesQueryResponse>(ManagedRequest.Method.POST,
    requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder?) {}

    override fun createBody(): RequestPayload {
        // Yields {"query":"{profile{workPreferences{jobLocations{ id value } jobTitles { id value
        // } } } }"}, asking for the id and value of job locations and job titles. The last three
        // closing braces end workPreferences, profile and the query block.
        val query =
            StringBuilder().append("{").append("\"query\":").append("\"{").append("profile{")
                .append("workPreferences{").append("jobLocations{ id value }").append(" jobTitles {")
                .append(" id").append(" value").append(" }").append(" } } }").append("\"").append("}")
                .toString()
        return WorkPreferencesQueryBody(query)
    }

    override fun requiresAuth() = true

    override fun responseClass() = WorkPreferencesQueryResponse::class.java
}
