/*
 * Defines a parameterless GET of the companies path. The base request sends it and parses the JSON
 * answer into CompanyResponse, the class returned here.
 */
package request

import api.payload.CompanyResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** GET "companies": the companies that have listings, with how many each has. */
class CompanyRequest(requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<CompanyResponse>("companies", ManagedRequest.Method.GET, requestComponentsHolder) {

    override fun responseClass() = CompanyResponse::class.java
}
