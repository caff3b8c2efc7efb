package request

import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.RequestComponentsHolder

/** The search page request without the search locale in its own parameters. */
class LegacySearchRequest(
    requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
    searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
    searchApi: SearchApi,
    offset: Long,
    sortKey: String,
    sortOrder: String,
    shouldRequestOffersFromMainSectionOnly: Boolean,
) : SCBaseSearchRequest(requestComponentsHolder, searchCriteriaParameterProvider, searchApi, offset, sortKey, sortOrder, shouldRequestOffersFromMainSectionOnly)
