/*
 * Fetches one skill by putting its id into the path, so skill 7 requests skills/7, and parses the
 * answer into TagsResponse.
 */
package request

import api.payload.TagsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "skills/<skillId>": the skill, with how many listings ask for it. */
class SkillByIdRequest(skillId: String, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<TagsResponse>("skills/$skillId", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = TagsResponse::class.java
}
