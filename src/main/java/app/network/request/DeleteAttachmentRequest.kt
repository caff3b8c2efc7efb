/*
 * Authenticated DELETE of "attachments/<serverId>", with the id formatted into the path, no query
 * parameters and no response class, as it extends SCBaseRequest rather than the JSON request base.
 */
package app.network.request

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCBaseRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class DeleteAttachmentRequest(serverId: String,
                                       requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>) : SCBaseRequest(String.format("attachments/%s", serverId), ManagedRequest.Method.DELETE, requestComponentsHolder) {

    /**
     * The id already sits in the path, so nothing is added here.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {

    }

    override fun requiresAuthentication() = true

}
