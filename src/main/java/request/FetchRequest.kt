/*
 * Defines a parameterless GET of the version path and parses the JSON answer into VersionResponse;
 * the host comes from the components holder it is given.
 */
package request

import api.payload.VersionResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "version" on the PNS host: the API's version and the server's time. */
class FetchRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<VersionResponse>("version", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = VersionResponse::class.java
}
