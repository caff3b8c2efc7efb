/*
 * Defines a parameterless GET of the locations path; the base request parses the JSON answer into
 * LocationResponse, the class given here.
 */
package request

import api.payload.LocationResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "locations": the locations that listings are in, with how many each holds. */
class PlainRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<LocationResponse>("locations", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = LocationResponse::class.java
}
