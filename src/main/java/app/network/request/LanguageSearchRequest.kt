/*
 * Searches for languages matching a keyword while excluding given ids, using an authenticated POST
 * to graphql. Each match comes back with its id and name in LanguageSearchResponse.
 */
package app.network.request

import api.payload.LanguageSearchResponse
import app.network.body.LanguageSearchBody
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class LanguageSearchRequest(
    private val keyword: String,
    private val excludedIds: List<String>,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<LanguageSearchResponse>(
    "graphql",
    ManagedRequest.Method.POST,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    /**
     * The keyword sits in %1$s within escaped quotes. %2$s sits inside square brackets, so
     * whatever LanguageSearchBody substitutes for the excluded ids becomes the list contents, and
     * an empty substitution yields excludedIds: [].
     */
    override fun body(): RequestPayload =
        LanguageSearchBody(
            keyword,
            excludedIds,
            "{\"query\":\"{languages(input:{keyword: \\\"%1\$s\\\", excludedIds: [%2\$s]}){ id name }}\"}"
        )

    override fun responseType(): Class<LanguageSearchResponse> = LanguageSearchResponse::class.java

    override fun requiresAuth(): Boolean = true
}
