/*
 * Keeps the session's search params in a BehaviorSubject and the other session details in plain
 * fields, all in memory; only session validity and sorting read preferences. applySearchCriteria
 * is the one way params enter: it records the login method and emits new params at page 0.
 * clearSession resets the positions, pending update, filter, login attempts and login method, and
 * leaves the search params, device token and saved and recent searches as they are.
 */
package com.stepstone.base.data.repository

import app.repository.AppPreferences
import app.repository.UserSessionStore
import com.stepstone.base.db.model.RecentSearchItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import hf.PendingUpdate
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import search.SearchParams
import sorting.SortingOption
import vj.LoginMethodInfo
import vj.SearchSuggestion

/**
 * The search session of the running app: the search on screen and what goes with it, kept in memory;
 * a session is valid while the user is logged in. The search is sorted by the sorting option stored
 * under "sortingOption".
 */
class SCUserSessionRepositoryImpl(private val preferences: AppPreferences) : UserSessionStore {

    /**
     * Created empty, so currentSearch and getSearchParams return null and observers get nothing
     * until applySearchCriteria runs; later observers get the last params replayed.
     */
    private val searchParams = BehaviorSubject.create<SearchParams>()
    /**
     * Keyed by listing id; a repeated id overwrites the earlier position.
     */
    private val searchPositions = HashMap<String, Int>()
    private var pendingUpdate: PendingUpdate? = null
    private var searchFilter: SearchSuggestion? = null
    private var deviceToken: String? = null
    private var loginAttempts = 0
    private var savedSearches: List<RecentSearchItem> = emptyList()
    private var recentSearches: List<RecentSearchItem> = emptyList()
    private var loginMethod: LoginMethodInfo? = null

    /**
     * Valid means a non-empty auth token in preferences, whatever this object holds.
     */
    override fun isSessionValid() = preferences.authToken.isNotEmpty()

    override fun clearSession() {
        searchPositions.clear()
        pendingUpdate = null
        searchFilter = null
        loginAttempts = 0
        loginMethod = null
    }

    override val currentSearch: SearchCriteriaModel?
        get() = searchParams.value?.criteria

    override fun setSearchPosition(listingId: String, position: Int) {
        searchPositions[listingId] = position
    }

    override fun setPendingUpdate(update: PendingUpdate?) {
        pendingUpdate = update
    }

    override fun setSearchFilter(filter: SearchSuggestion?) {
        searchFilter = filter
    }

    override fun setDeviceToken(token: String?) {
        deviceToken = token
    }

    override fun setLoginAttempts(attempts: Int) {
        loginAttempts = attempts
    }

    override fun setSavedSearches(searches: List<RecentSearchItem>) {
        savedSearches = searches
    }

    override fun setRecentSearches(searches: List<RecentSearchItem>) {
        recentSearches = searches
    }

    override fun getLoginMethod() = loginMethod

    /**
     * map { it } only widens the element type to nullable; a subject never carries null.
     */
    override fun observeSearchParams(): Observable<SearchParams?> = searchParams.map { it }

    override fun applySearchCriteria(criteria: SearchCriteriaModel, flow: LoginMethodInfo) {
        loginMethod = flow
        // A missing preference falls back to the RELEVANCE constant's name, lowercased below; the
        // direction is always "desc" and the page always 0.
        val sorting = preferences.getString(SORTING_KEY, SortingOption.RELEVANCE.name)
        // Emits on every call, even when the criteria equal the current ones.
        searchParams.onNext(SearchParams(criteria, 0, sorting.lowercase(), "desc", false))
    }

    override fun getSearchParams(): SearchParams? = searchParams.value

    companion object {
        const val SORTING_KEY = "sortingOption"
    }
}
