/*
 * Records the last user interaction with an alert via a POST to
 * alerts/job/updateLastUserInteraction, on the host from SCPnsHostRequestComponent. Both
 * installationId and alertId go into the body, and the reply is parsed as MutationResultResponse.
 * Unlike the profile requests, this class does not override requiresAuth.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.UpdateAlertLastInteractionBody

class UpdateAlertLastInteractionRequest(
    requestComponentsHolder:
    RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCPnsHostRequestComponent>,
    private val installationId: String,
    private val alertId: String
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "alerts/job/updateLastUserInteraction", method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * Both ids are passed on as given; this class does no encoding or checks.
     */
    override fun createBody(): RequestPayload = UpdateAlertLastInteractionBody(installationId, alertId)

    override fun responseClass(): Class<MutationResultResponse> =
        MutationResultResponse::class.java

}
