/*
 * Shares the "jobagents" path with DeleteJobAlertRequest, which targets a single alert through a
 * query parameter while this one sends none.
 */
package app.network.request

import api.payload.AlertResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/**
 * Authenticated GET of "jobagents" with no query parameters, parsed as AlertResponse.
 */
class GetJobAlertsRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>) : SCResponseJsonRequest<AlertResponse>("jobagents", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * The builder is declared nullable and is never used, so a null argument does nothing.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder?) {

    }

    /**
     * AlertResponse here matches the SCResponseJsonRequest type argument.
     */
    override fun getResponseClass(): Class<AlertResponse> = AlertResponse::class.java

    override fun requiresAuthentication(): Boolean = true

}
