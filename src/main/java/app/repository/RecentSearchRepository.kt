/*
 * Manages recent searches and search sessions: fetching, observing, deleting by model or by id,
 * and saving criteria. Most lookups arrive as a Single, often wrapping a ResultWrapper, while
 * observeAllRecentSearches is the only Observable stream.
 */
package app.repository

import com.stepstone.base.db.model.RecentSearchItem
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import result.ResultWrapper
import vj.SearchSession

interface RecentSearchRepository {
    fun getSimilarRecentSearches(recentSearch: SearchModel): Single<List<SearchModel>>
    /**
     * Like saveSearchCriteria, returns Unit rather than a Completable, so callers get no
     * completion or error signal.
     */
    fun clearRecentSearches()
    fun deleteRecentSearch(recentSearch: SearchModel): Completable
    fun observeRecentSearches(): Single<ResultWrapper<SearchModel?>>
    fun observeLastSearch(): Single<ResultWrapper<SearchCriteriaModel?>>
    /**
     * Emits a position paired with the nullable criteria, all inside a ResultWrapper.
     */
    fun observeSearchPositions(): Single<ResultWrapper<Pair<Int, SearchCriteriaModel?>>>
    fun getRecentSearchById(id: Int): Single<ResultWrapper<SearchModel?>>
    fun deleteSearchById(searchId: Int): Completable
    fun removeSearchById(searchId: Int): Completable
    fun observeAllRecentSearches(): Observable<List<SearchModel>>
    fun getRecentSearchItems(): Single<Collection<RecentSearchItem>>
    fun observeSearchSessions(): Single<ResultWrapper<SearchSession?>>
    fun getSearchSession(searchData: SearchCriteriaModel): Single<SearchSession>
    /**
     * Returns the session directly, while getSearchSession wraps it in Single.
     */
    fun getSearchSessionSync(searchData: SearchCriteriaModel): SearchSession
    /**
     * Takes the same criteria as getSearchSession and also emits a SearchSession as a Single.
     */
    fun getUpdatedSearchSession(searchData: SearchCriteriaModel): Single<SearchSession>
    fun saveSearchCriteria(criteria: SearchCriteriaModel)
}
