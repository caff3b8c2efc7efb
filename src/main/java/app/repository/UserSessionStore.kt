/*
 * Holds session state: validity, the current search, search positions, pending updates, filters,
 * tokens, login attempts, saved and recent searches, and the login method. Search params can be
 * read once or observed.
 */
package app.repository

import com.stepstone.base.db.model.RecentSearchItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import hf.PendingUpdate
import io.reactivex.Observable
import vj.LoginMethodInfo
import search.SearchParams
import vj.SearchSuggestion

/**
 * Repository for managing user session data.
 */
interface UserSessionStore {
    // Session management
    fun isSessionValid(): Boolean
    fun clearSession()
    
    // Search context
    val currentSearch: SearchCriteriaModel?
    fun setSearchPosition(listingId: String, position: Int)
    fun setPendingUpdate(update: PendingUpdate?)
    fun setSearchFilter(filter: SearchSuggestion?)
    fun setDeviceToken(token: String?)
    fun setLoginAttempts(attempts: Int)
    fun setSavedSearches(searches: List<RecentSearchItem>)
    fun setRecentSearches(searches: List<RecentSearchItem>)

    // Login method tracking
    fun getLoginMethod(): LoginMethodInfo?
    fun observeSearchParams(): Observable<SearchParams?>
    /**
     * Requires a LoginMethodInfo alongside the criteria, the same type that getLoginMethod
     * returns.
     */
    fun applySearchCriteria(criteria: SearchCriteriaModel, flow: LoginMethodInfo)
    fun getSearchParams(): SearchParams?
}
