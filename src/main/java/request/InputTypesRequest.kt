/*
 * Asks the autocomplete path for suggestions, sending the typed text once and each wanted type as
 * its own parameter.
 */
package request

import api.payload.SuggestionsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/** GET "autocomplete": suggestions of the given types for what the user typed. */
class InputTypesRequest(requestComponentsHolder: RequestComponentsHolder<*, *>, private val input: String, private val types: Array<String>) :
    SCResponseJsonRequest<SuggestionsResponse>("autocomplete", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.setQueryParameter("input", input)
        // Types are appended rather than set, so each becomes a repeated parameter: city and skill
        // give types=city&types=skill, and an empty array sends none.
        types.forEach { uriBuilder.appendQueryParameter("types", it) }
    }

    override fun responseClass() = SuggestionsResponse::class.java
}
