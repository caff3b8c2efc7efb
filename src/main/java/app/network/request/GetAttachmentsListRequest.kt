/*
 * Authenticated GET of "attachments/list" with no query parameters, parsed as
 * AttachmentsListResponse; unlike GetAttachmentRequest it uses the JSON request base and does not
 * call setTimeout.
 */
package app.network.request

import api.payload.AttachmentsListResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class GetAttachmentsListRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>) : SCResponseJsonRequest<AttachmentsListResponse>("attachments/list", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * The whole list is requested; no paging or filter parameters are added.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {

    }

    override fun getResponseClass() = AttachmentsListResponse::class.java

    override fun requiresAuthentication() = true

}
