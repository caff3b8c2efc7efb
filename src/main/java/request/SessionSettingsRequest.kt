/*
 * Fetches the session's settings from a fixed path with authentication required and parses the
 * JSON answer into ConfigResponse; it adds no query or body of its own.
 */
package request

import api.payload.ConfigResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** Authenticated GET "session/settings": the signed-in session's settings. */
class SessionSettingsRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<ConfigResponse>("session/settings", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = ConfigResponse::class.java

    override fun requiresAuthentication() = true
}
