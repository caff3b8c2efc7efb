/*
 * Authenticated DELETE on the fixed "jobagents" path, identifying the alert through a "jobAgentId"
 * query parameter and parsing a GenericResponse; GetJobAlertsRequest uses the same path with GET.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class DeleteJobAlertRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>, private val alertId: String) : SCResponseJsonRequest<GenericResponse>("jobagents", ManagedRequest.Method.DELETE, requestComponentsHolder) {

    companion object {

        private val JOB_ALERT_ID_PARAM = "jobAgentId"

    }

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // The alert id goes only into this parameter, so the path stays identical to the listing
        // request's; an empty id is passed as given.
        uriBuilder.appendQueryParameter(JOB_ALERT_ID_PARAM, alertId)
    }

    override fun getResponseClass() = GenericResponse::class.java

    override fun requiresAuthentication() = true

}
