/*
 * Authenticated GET of one attachment from "attachments/<serverId>/get", with the id formatted
 * into the path, no query parameters and a longer timeout set in init.
 */
package app.network.request

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCBaseGetRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class GetAttachmentRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
                                    serverId: String) : SCBaseGetRequest(String.format("attachments/%s/get", serverId), ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * The init block runs after the base constructor, so every instance gets the 30 * 1000 value
     * before it can be sent.
     */
    init {
        // it's set to 30 seconds
        setTimeout(30 * 1000)
    }

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // no params
    }

    override fun requiresAuthentication() = true

}
