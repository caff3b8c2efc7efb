/*
 * Builds the PNS request that deletes one job alert and is answered with a mutation result. The
 * holder supplies the current search locale and the PNS host components.
 */
package app.network.request

import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/**
 * Deletes a job alert with a POST to alerts/job/{alertId}/delete on the PNS host. The alert id is
 * carried only in the path; no body is built here.
 */
class DeletePnsJobAlertRequest(
    requestComponentsHolder:
    RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCPnsHostRequestComponent>,
    alertId: String
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "alerts/job/$alertId/delete", method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    /**
     * Adds no query parameters, so the alert id in the path is the request's only argument.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * Names the class that the JSON answer is parsed into.
     */
    override fun responseClass(): Class<MutationResultResponse> =
        MutationResultResponse::class.java

}
