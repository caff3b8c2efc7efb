/*
 * Runs listing searches, fetches suggestions for typed input, and finds similar searches; both the
 * suggestion and the similar-search lookups are scoped by a SearchType.
 */
package app.repository

import com.stepstone.base.db.model.SearchTypeItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Single
import routing.SearchType
import vj.ListingSearchParams
import vj.SearchSuggestion

/**
 * Repository interface for searching job listings.
 */
interface ListingSearchRepository {
    fun searchListings(params: ListingSearchParams): Single<SearchCriteriaModel>
    fun getSearchSuggestions(input: String, type: SearchType): Single<List<SearchSuggestion>>
    fun findSimilarSearches(type: SearchType): Single<List<SearchTypeItem>>
}
