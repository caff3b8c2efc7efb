/*
 * Splits the AlertApi payload between the URL and the body. Its criteria go into the query string
 * through the parameter provider, and only its name and e-mail go into the JSON body.
 */
package com.stepstone.base.network.request

import api.payload.AlertResponse
import com.stepstone.base.api.AlertApi
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/**
 * POST "jobagents": an e-mail alert for the alert's criteria, which go in the query as a search
 * sends them, to the address in the body. The server keeps it inactive until the address is
 * confirmed, and answers with the new job agent.
 */
class AlertCreateRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
    private val alertApi: AlertApi,
) : SCResponseJsonRequest<AlertResponse>("jobagents", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Makes the same provider calls as SCBaseSearchRequest, so an alert and a search with equal
     * criteria produce the same criteria parameters.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        searchCriteriaParameterProvider.apply {
            addKeywords(uriBuilder, alertApi.keywords)
            addRange(uriBuilder, alertApi.rangeMin, alertApi.rangeMax)
            addCategories(uriBuilder, alertApi.categoryIds)
            addLocations(uriBuilder, alertApi.locationIds)
        }
    }

    /**
     * Gson leaves null fields out by default, so a name of "Jobs" with a null e-mail sends
     * {"name":"Jobs"}.
     */
    override fun body(): RequestPayload = Body(alertApi.name, alertApi.email)

    override fun responseClass() = AlertResponse::class.java

    /**
     * Holds only these two fields, so Gson writes exactly the keys name and email.
     */
    private class Body(val name: String?, val email: String?) : RequestPayload
}
