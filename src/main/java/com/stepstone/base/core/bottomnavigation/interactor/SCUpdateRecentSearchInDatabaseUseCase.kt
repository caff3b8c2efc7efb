/*
 * Saves a search's criteria to the recent-search repository when the use case runs, and reports
 * success as a single true value. The UseCase base class decides when and on which scheduler the
 * observable built here is subscribed.
 */
package com.stepstone.base.core.bottomnavigation.interactor

import app.repository.RecentSearchRepository
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import usecase.UseCase

/** Stores a search that was run as the top recent search. */
class SCUpdateRecentSearchInDatabaseUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : UseCase<Boolean, SearchCriteriaModel>() {

    /**
     * fromCallable delays the save until subscription, so building the observable writes nothing
     * by itself.
     */
    override fun buildObservable(params: SearchCriteriaModel): Observable<Boolean> = Observable.fromCallable {
        // If the repository throws, the callable fails and the error reaches the observer's
        // onError instead of true.
        recentSearchRepository.saveSearchCriteria(params)
        // Whenever the save returns normally the emitted value is true; false is never emitted.
        true
    }
}
