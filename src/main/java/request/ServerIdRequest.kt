/*
 * Fetches one listing's details by putting the server id straight into the path, so an id of 42
 * requests jobs/42. The answer is parsed as JobDetailsResponse.
 */
package request

import api.payload.JobDetailsResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "jobs/<serverId>": the details of the listing with that server id. */
class ServerIdRequest(serverId: String, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<JobDetailsResponse>("jobs/$serverId", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = JobDetailsResponse::class.java
}
