/*
 * Searches skills by name on the skills path and parses the answer into SuggestionsResponse.
 */
package request

import api.payload.SuggestionsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/** GET "skills?name=<skillName>": the skills whose name holds it. */
class SkillByNameRequest(private val skillName: String, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<SuggestionsResponse>("skills", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * The name goes in the query and not in the path: skillName java gives skills?name=java.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = uriBuilder.setQueryParameter("name", skillName)

    override fun responseClass() = SuggestionsResponse::class.java
}
