/*
 * Fetches skill names for a job title with an authenticated GET to skills/jdToSkill and reads the
 * reply as a StringListResponse. Every option is sent as a query parameter.
 */
package app.network.request

import api.payload.StringListResponse
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class SkillsFromJobTitleRequest(
    private val jobTitle: String,
    private val limit: Int = 0,
    private val accuracy: Int = 0,
    private val exactMatchOnly: Boolean? = null,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<StringListResponse>(
    String.format("skills/jdToSkill"),
    ManagedRequest.Method.GET,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder) {
        uriBuilder.addParam("title", jobTitle)
        // limit and accuracy default to 0 and are always added, even when they hold that default.
        uriBuilder.addIntParam("limit", limit)
        uriBuilder.addIntParam("accuracy", accuracy)
        // A null exactMatchOnly becomes an empty string through orEmpty, so addNullableParam never
        // receives null here. A value of true becomes "true".
        uriBuilder.addNullableParam("exactMatchOnly", exactMatchOnly?.toString().orEmpty())
    }

    override fun responseType(): Class<StringListResponse> = StringListResponse::class.java

    override fun requiresAuth(): Boolean = true
}
