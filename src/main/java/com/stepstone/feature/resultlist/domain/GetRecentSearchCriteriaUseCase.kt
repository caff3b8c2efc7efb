/*
 * Turns the repository's last-search stream into an Observable of wrapped criteria for the UseCase
 * base class; the Unit parameter carries nothing.
 */
package com.stepstone.feature.resultlist.domain

import app.repository.RecentSearchRepository
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import result.ResultWrapper
import usecase.UseCase

/** The criteria of the last search, absent when there is none. */
class GetRecentSearchCriteriaUseCase(
    private val recentSearchRepository: RecentSearchRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) : UseCase<ResultWrapper<SearchCriteriaModel?>, Unit>() {

    /**
     * toObservable only changes the stream type, so each value the repository emits passes through
     * unchanged, including an absent criteria.
     */
    override fun buildObservable(params: Unit): Observable<ResultWrapper<SearchCriteriaModel?>> =
        recentSearchRepository.observeLastSearch().toObservable()
}
