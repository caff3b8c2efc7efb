/*
 * Starts a login flow for an email address with a POST to oauth/triggerLoginFlow. The body is
 * form-encoded rather than JSON, and the reply is parsed as MutationResultResponse. This request
 * uses the UI locale component, unlike the search-locale requests beside it.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.TriggerLoginFlowBody
import encoding.UrlEncoder

class TriggerLoginFlowRequest(
    requestComponentsHolder: RequestComponentsHolder<
            SCCurrentUiLocaleRequestComponent,
            SCDefaultHostRequestComponent>,
    private val email: String
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "oauth/triggerLoginFlow",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder
) {

    override fun addQueryParameters(uriBuilder: UriBuilder?) = Unit

    /**
     * The email is URL-encoded before it enters the body, which matches the form content type.
     */
    override fun createBody(): RequestPayload =
        TriggerLoginFlowBody(UrlEncoder.encode(email))

    /**
     * Reports the form-encoded content type in place of the base class's own.
     */
    override fun contentType(): String = CONTENT_TYPE

    override fun responseClass() = MutationResultResponse::class.java

    private companion object {
        private const val CONTENT_TYPE = "application/x-www-form-urlencoded"
    }
}
