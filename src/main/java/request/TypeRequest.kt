/*
 * Fetches the tags of one item type, whose path property completes the URL as tags/<path>, and
 * parses the answer into TagsResponse.
 */
package request

import api.payload.TagsResponse
import com.stepstone.base.api.ItemType
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "tags/<type>", in the interface language: the items of the type, with how many listings each has. */
class TypeRequest(requestComponentsHolder: RequestComponentsHolder<*, *>, type: ItemType) :
    SCResponseJsonRequest<TagsResponse>("tags/${type.path}", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = TagsResponse::class.java
}
