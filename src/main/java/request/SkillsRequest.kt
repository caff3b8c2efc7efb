/*
 * Asks, with authentication, for the job titles tied to a set of skills, which are sent as
 * repeated query parameters, and parses a StringListResponse.
 */
package request

import api.payload.StringListResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/** Authenticated GET "skills/skillToJd": the job titles of the listings that ask for all the skills. */
class SkillsRequest(private val skills: Array<String>, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<StringListResponse>("skills/skillToJd", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * Each skill is appended as its own skills parameter, so java and kotlin give
     * skills=java&skills=kotlin; an empty array adds none.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = skills.forEach { uriBuilder.appendQueryParameter("skills", it) }

    override fun responseClass() = StringListResponse::class.java

    override fun requiresAuthentication() = true
}
