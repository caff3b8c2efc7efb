/*
 * Builds a search URL in two parts. First come the criteria from the SearchApi payload, rendered
 * by the parameter provider. Then come the paging and sorting parameters. The answer is parsed as
 * SearchResponse.
 */
package com.stepstone.base.network.generic

import api.payload.SearchResponse
import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

/** GET "search": one page of listings matching the criteria, from [offset] on. */
abstract class SCBaseSearchRequest(
    requestComponentsHolder: RequestComponentsHolder<*, *>,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
    private val searchApi: SearchApi,
    private val offset: Long,
    private val sortKey: String,
    private val sortOrder: String,
    private val shouldRequestOffersFromMainSectionOnly: Boolean,
) : SCResponseJsonRequest<SearchResponse>("search", ManagedRequest.Method.GET, requestComponentsHolder) {

    /**
     * The same object as searchCriteriaParameterProvider, exposed to subclasses under this name,
     * as is the next field.
     */
    protected val currentSearchLocaleProvider = searchCriteriaParameterProvider

    protected val remoteServerSearchLocaleConverter = searchCriteriaParameterProvider

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        searchCriteriaParameterProvider.apply {
            // Each criterion is handed to the provider, which decides how it appears in the query.
            addKeywords(uriBuilder, searchApi.keywords)
            addRange(uriBuilder, searchApi.rangeMin, searchApi.rangeMax)
            addCategories(uriBuilder, searchApi.categoryIds)
            addLocations(uriBuilder, searchApi.locationIds)
        }
        // Paging, sorting and the main-section flag come from the constructor, not from the
        // criteria payload.
        uriBuilder.addParam("offset", offset)
        uriBuilder.addParam("sortKey", sortKey)
        uriBuilder.addParam("sortOrder", sortOrder)
        uriBuilder.addParam("mainSectionOnly", shouldRequestOffersFromMainSectionOnly)
    }

    override fun responseClass() = SearchResponse::class.java
}
