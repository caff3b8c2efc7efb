package app.repository

import com.stepstone.base.db.model.SearchType
import com.stepstone.base.db.model.SearchTypeItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import n10.v_2
import vj.ListingSearchParams
import vj.SearchSuggestion

/**
 * Repository interface for searching job listings.
 */
interface ListingSearchRepository {
    /**
     * Yields a SearchCriteriaModel built from the params, not a list of listings.
     */
    fun searchListings(params: ListingSearchParams): v_2<SearchCriteriaModel>
    fun getSearchSuggestions(input: String, type: SearchType): v_2<List<SearchSuggestion>>
    fun findSimilarSearches(type: SearchType): v_2<List<SearchTypeItem>>
}
