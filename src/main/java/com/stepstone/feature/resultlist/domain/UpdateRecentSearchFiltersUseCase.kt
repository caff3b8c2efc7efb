/*
 * updateFilters wraps its callbacks in a ResultObserver and passes the map to execute, which runs
 * the callable built here. The callable reads the last recent search, picks the criteria to
 * extend, saves them with the selected items and emits true.
 */
package com.stepstone.feature.resultlist.domain

import app.repository.RecentSearchRepository
import app.repository.UserSessionStore
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SCFilterSection
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import reactive.ResultObserver
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import usecase.UseCase

/**
 * Stores the selected filter values as the additional criteria of the last search (or of the search on
 * screen when there is none yet), which becomes the top recent search.
 */
class UpdateRecentSearchFiltersUseCase(
    private val recentSearchRepository: RecentSearchRepository,
    private val userSessionRepository: UserSessionStore,
    private val dateProvider: SCDateProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) : UseCase<Boolean, Map<SCFilterSection, List<SCFilterItem>>>() {

    override fun buildObservable(params: Map<SCFilterSection, List<SCFilterItem>>): Observable<Boolean> = Observable.fromCallable {
        // Blocks the running thread until the repository gives its last search, wrapped in an
        // optional that may be empty.
        val last = recentSearchRepository.observeLastSearch().blockingGet()
        // Fallback order: the stored last search, then the session's current search, then an empty
        // criteria model.
        val criteria = (if (last.isPresent) last.value else null) ?: userSessionRepository.currentSearch ?: SearchCriteriaModel()
        // Flattens every section's items into one list that replaces the old other criteria:
        // {A=[a1, a2], B=[]} gives [a1, a2]. An empty map clears them, and copy keeps the rest of
        // the criteria.
        recentSearchRepository.saveSearchCriteria(criteria.copy(otherCriteria = params.values.flatten()))
        // The value is always true; a failure arrives through onError instead.
        true
    }

    fun updateFilters(params: Map<SCFilterSection, List<SCFilterItem>>, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        execute(object : ResultObserver<Boolean>() {
            override fun onSuccess(t: Boolean) = onSuccess()
            override fun onError(e: Throwable) = onError(e)
        }, params)
}
