package app.repository

import com.stepstone.base.db.model.RecentSearchItem
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.domain.model.SearchCriteriaModel
import gd.ResultWrapper
import n10.b_2
import n10.o_2
import n10.v_2
import o20.p_2
import vj.SearchSession

interface RecentSearchRepository {
    fun getSimilarRecentSearches(recentSearch: SearchModel): v_2<List<SearchModel>>
    /**
     * Returns nothing, unlike deleteRecentSearch, so callers cannot observe when clearing
     * finishes.
     */
    fun clearRecentSearches()
    fun deleteRecentSearch(recentSearch: SearchModel): b_2
    fun observeRecentSearches(): v_2<ResultWrapper<SearchModel?>>
    fun observeLastSearch(): v_2<ResultWrapper<SearchCriteriaModel?>>
    fun observeSearchPositions(): v_2<ResultWrapper<p_2<Int, SearchCriteriaModel?>>>
    fun getRecentSearchById(id: Int): v_2<ResultWrapper<SearchModel?>>
    fun deleteSearchById(searchId: Int): b_2
    fun removeSearchById(searchId: Int): b_2
    fun observeAllRecentSearches(): o_2<List<SearchModel>>
    fun getRecentSearchItems(): v_2<Collection<RecentSearchItem>>
    fun observeSearchSessions(): v_2<ResultWrapper<SearchSession?>>
    fun getSearchSession(searchData: SearchCriteriaModel): v_2<SearchSession>
    /**
     * Returns the session directly, while getSearchSession wraps it in v_2.
     */
    fun getSearchSessionSync(searchData: SearchCriteriaModel): SearchSession
    fun getUpdatedSearchSession(searchData: SearchCriteriaModel): v_2<SearchSession>
    fun saveSearchCriteria(criteria: SearchCriteriaModel)
}
