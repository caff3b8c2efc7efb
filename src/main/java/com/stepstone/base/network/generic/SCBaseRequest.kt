/*
 * Base for requests whose answer is parsed as a GenericResponse, so subclasses supply only the
 * path, method, body and parameters.
 */
package com.stepstone.base.network.generic

import api.payload.GenericResponse
import components.RequestComponentsHolder

/** A request answered with the REST envelope and no data the caller reads. */
abstract class SCBaseRequest(requestUri: String, method: ManagedRequest.Method, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<GenericResponse>(requestUri, method, requestComponentsHolder) {

    override fun responseClass() = GenericResponse::class.java
}
