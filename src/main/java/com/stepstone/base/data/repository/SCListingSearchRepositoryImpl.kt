/*
 * Fetches search suggestions through a blocking suggestion request and builds similar searches
 * from the recent-search repository's items. The suggestion request runs inside fromCallable, so
 * the network call happens on subscription and its exceptions become the Single's error. Similar
 * searches only transform the recent-search Single and make no request of their own.
 */
package com.stepstone.base.data.repository

import app.repository.ListingSearchRepository
import app.repository.RecentSearchRepository
import com.stepstone.base.db.model.SearchTypeItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single
import routing.SearchType
import vj.ListingSearchParams
import vj.SearchSuggestion

/**
 * The listing search: suggestions are the job board's job titles and companies that hold the input;
 * similar searches are the user's recent ones. The params hold no criteria, so the criteria built
 * from them are empty.
 */
class SCListingSearchRepositoryImpl(
    private val recentSearchRepository: RecentSearchRepository,
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : ListingSearchRepository {

    override fun searchListings(params: ListingSearchParams): Single<SearchCriteriaModel> = Single.fromCallable { SearchCriteriaModel() }

    override fun getSearchSuggestions(input: String, type: SearchType): Single<List<SearchSuggestion>> = Single.fromCallable {
        // The when must cover every SearchType constant; SEARCH asks for both job title and
        // company suggestions.
        val types = when (type) {
            SearchType.SEARCH -> arrayOf("jobtitle", "company")
        }
        // An answer without data or without suggestions yields an empty list, and suggestions
        // without a name are dropped.
        requestManager.executeBlocking(requestFactory.createInputTypesRequest(input, types)).data?.suggestions.orEmpty()
            .mapNotNull { suggestion -> suggestion.name?.let { SearchSuggestion(it, suggestion.id) } }
    }

    /**
     * Keeps the non-blank keywords, deduplicated in first-seen order: keywords "java", "", "java",
     * "kotlin" give two items, java then kotlin, each tagged with the given type.
     */
    override fun findSimilarSearches(type: SearchType): Single<List<SearchTypeItem>> =
        recentSearchRepository.getRecentSearchItems().map { items ->
            items.mapNotNull { it.keywords?.takeIf(String::isNotBlank) }.distinct().map { SearchTypeItem(type, it) }
        }
}
