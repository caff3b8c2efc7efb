/*
 * Sends a POST to installation/createOrUpdate carrying the installation id, token and app name,
 * and reads the reply as EmptyResponse. The request is built against the push-notification host
 * component and the current search locale component.
 */
package app.network.request

import api.payload.EmptyResponse
import app.network.body.InstallationUpsertBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class InstallationUpsertRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCPnsHostRequestComponent>,
    private val installationId: String,
    private val token: String,
    private val appName: String
) : SCResponseJsonRequest<EmptyResponse>("installation/createOrUpdate", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Applies a 1500 ms timeout to this request when it is constructed.
     */
    init {
        setTimeoutMillis(1500)
    }

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun body(): RequestPayload {
        // The arguments are passed by position with appName before token, which differs from the
        // constructor's order, so any change must follow InstallationUpsertBody's own parameter
        // order. The platform is always the literal ANDROID.
        return InstallationUpsertBody(installationId, appName, token, "ANDROID")
    }

    override fun responseType(): Class<EmptyResponse> {
        return EmptyResponse::class.java
    }
}
