package com.stepstone.base.data.repository

import app.repository.ListingSearchRepository
import app.repository.RecentSearchRepository
import com.stepstone.base.db.model.SearchTypeItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Single
import routing.SearchType
import vj.ListingSearchParams
import vj.SearchSuggestion

/**
 * The listing search over the user's recent searches: suggestions are the recent keywords that
 * begin with the input, similar searches are the recent ones. The params hold no criteria, so the
 * criteria built from them are empty.
 */
class SCListingSearchRepositoryImpl(private val recentSearchRepository: RecentSearchRepository) : ListingSearchRepository {

    override fun searchListings(params: ListingSearchParams): Single<SearchCriteriaModel> = Single.fromCallable { SearchCriteriaModel() }

    override fun getSearchSuggestions(input: String, type: SearchType): Single<List<SearchSuggestion>> =
        recentSearchRepository.getRecentSearchItems().map { items ->
            items.filter { !it.keywords.isNullOrBlank() && it.keywords.startsWith(input, ignoreCase = true) }
                .distinctBy { it.keywords }
                .map { SearchSuggestion(it.keywords!!, it.searchId.toString()) }
        }

    override fun findSimilarSearches(type: SearchType): Single<List<SearchTypeItem>> =
        recentSearchRepository.getRecentSearchItems().map { items ->
            items.mapNotNull { it.keywords?.takeIf(String::isNotBlank) }.distinct().map { SearchTypeItem(type, it) }
        }
}
