/*
 * Search request that leaves URI building to SCBaseSearchRequest, passing through every
 * constructor argument, then adds the current search locale; the holder's locale type is
 * star-projected.
 */
package app.network.request

import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

internal class SearchPageRequest(requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
                                 searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
                                 searchApi: SearchApi,
                                 offset: Long,
                                 sortKey: String,
                                 sortOrder: String,
                                 shouldRequestOffersFromMainSectionOnly: Boolean)
    : SCBaseSearchRequest(requestComponentsHolder, searchCriteriaParameterProvider, searchApi, offset, sortKey, sortOrder, shouldRequestOffersFromMainSectionOnly) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // super runs first so all base search parameters are in place before the locale is added.
        super.addQueryParameters(uriBuilder)
        // Both helpers are inherited from SCBaseSearchRequest; the converter's output is the
        // locale passed in.
        currentSearchLocaleProvider.addSearchLocale(uriBuilder, remoteServerSearchLocaleConverter.convert())
    }
}
