/*
 * Pairs a fixed deleteLanguage mutation template with the caller's id and supplies them through
 * the SCResponseJsonRequest hooks: createBody for the payload, requiresAuth for credentials and
 * responseClass for the reply type. Nothing is added to the URI, so the graphql path plus the body
 * fully describe each request.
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
import body.DeleteLanguageBody

/**
 * Deletes one language via an authenticated POST to the "graphql" path. The reply is read as
 * MutationResultResponse.
 */
class DeleteLanguageRequest(
    private val id: Int,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "graphql",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        // The Kotlin escape before the dollar sign keeps %1$d as a literal positional integer
        // placeholder. The template is not formatted here; it goes to DeleteLanguageBody together
        // with id.
        val query = StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"mutation{deleteLanguage ( input : {id: %1\$d} ) }\"")
            .append("}")
            .toString()
        return DeleteLanguageBody(id, query)
    }

    override fun requiresAuth() = true

    override fun responseClass() = MutationResultResponse::class.java
}
