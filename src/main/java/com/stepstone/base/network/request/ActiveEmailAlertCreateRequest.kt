/*
 * Sends the ActiveEmailAlertApi payload as the JSON body of an authenticated POST and parses the
 * answer as AlertResponse. It adds no query parameters.
 */
package com.stepstone.base.network.request

import api.payload.AlertResponse
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder

/**
 * Authenticated POST "jobagents/active": an e-mail alert to the signed-in user's address, active at
 * once, with the criteria and name in the body. The server answers with the new job agent.
 */
class ActiveEmailAlertCreateRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val activeEmailAlertApi: ActiveEmailAlertApi,
) : SCResponseJsonRequest<AlertResponse>("jobagents/active", ManagedRequest.Method.POST, requestComponentsHolder) {

    override fun body(): RequestPayload = activeEmailAlertApi

    override fun responseClass() = AlertResponse::class.java

    /**
     * Makes both executors attach the auth headers before sending.
     */
    override fun requiresAuthentication() = true
}
