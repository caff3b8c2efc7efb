/*
 * Sends the job title id in the body of a POST to the graphql path, alongside a
 * deleteWorkPreferencesJobTitle mutation template built by a private helper. The query text is the
 * same for every instance; only id differs between requests.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.DeleteWorkPreferencesJobTitleBody

/**
 * Removes one job title from work preferences through an authenticated GraphQL POST. The reply is
 * read as MutationResultResponse.
 */
class DeleteWorkPreferencesJobTitleRequest(
    private val id: Int,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "graphql",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        // The template and id reach the body object separately; nothing here puts the id into the
        // text.
        return DeleteWorkPreferencesJobTitleBody(id, getQueryStringForEndpoint())
    }

    override fun requiresAuth() = true

    override fun responseClass() = MutationResultResponse::class.java

    /**
     * Returns {"query":"mutation{deleteWorkPreferencesJobTitle ( input : {id: %1$d} ) }"}, where
     * %1$d is a positional integer placeholder.
     */
    private fun getQueryStringForEndpoint(): String {
        return StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"mutation{deleteWorkPreferencesJobTitle ( input : {id: %1\$d} ) }\"")
            .append("}")
            .toString()
    }
}
