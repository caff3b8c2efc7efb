/*
 * Builds the URL in a fixed order: the host component first, then the optional first component,
 * then the request itself. Because setQueryParameter replaces values, a later step can override a
 * parameter set earlier.
 */
package com.stepstone.base.util

import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.request.component.host.HostRequestComponent
import requestcomponent.RequestComponent

/** The URL of a request: its host's base URL, its path, its locale and its own parameters. */
class SCUrlBuilder {

    fun buildUrl(request: ManagedRequest<*, *, *>): String {
        val holder = request.requestComponentsHolder
        val host = holder.second as HostRequestComponent
        val uriBuilder = UriBuilder(host.baseUrl, request.requestUri)
        host.configure(uriBuilder)
        (holder.first as? RequestComponent)?.configure(uriBuilder)
        request.configureUri(uriBuilder)
        return uriBuilder.build()
    }
}
