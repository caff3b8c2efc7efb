/*
 * Requests the profile's languages with an authenticated POST to the graphql path, sending a fixed
 * read query inside LanguagesQueryBody and parsing the reply as LanguagesResponse. The class holds
 * no state, so every request body is identical.
 */
package app.network.request

import payload.LanguagesResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.LanguagesQueryBody

class LanguagesQueryRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<LanguagesResponse>(
    requestUri = "graphql",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        return LanguagesQueryBody(getQueryStringForEndpoint())
    }

    override fun requiresAuth() = true

    override fun responseClass() = LanguagesResponse::class.java

    private fun getQueryStringForEndpoint(): String {
        // Produces {"query":"{profile{languages {id name level } }}"}. The trailing space after
        // each field name separates the selections, and the escaped quotes open and close the
        // GraphQL text inside the JSON string.
        return StringBuilder().append("{").append("\"query\":").append("\"{").append("profile{")
                .append("languages {").append("id ").append("name ").append("level ").append("}")
                .append(" }").append("}").append("\"").append("}").toString()
    }
}
