/*
 * Builds an authenticated POST to the "users/activate" path whose payload is an ActivateUserBody
 * made from the secret hash; the response is parsed as GenericResponse.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import requestbody.ActivateUserBody

class ActivateUserRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
                                   private val secretHash: String) : SCResponseJsonRequest<GenericResponse>(String.format("users/activate", secretHash), ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Nothing is added to the URI, so the hash travels only through the request body; the nullable
     * builder is never touched, so null is harmless.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder?) {

    }

    override fun createRequestBody(): RequestPayload = ActivateUserBody(secretHash)

    override fun getResponseClass() = GenericResponse::class.java

    override fun requiresAuthentication() = true

}
