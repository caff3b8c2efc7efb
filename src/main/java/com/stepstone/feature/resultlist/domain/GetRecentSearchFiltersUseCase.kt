/*
 * Maps each last-search emission to the SCFilterItem entries among its additional criteria, or to
 * an empty list when there is no last search.
 */
package com.stepstone.feature.resultlist.domain

import app.repository.RecentSearchRepository
import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import usecase.UseCase

/** The filter values that the last search selected (its additional criteria). */
class GetRecentSearchFiltersUseCase(
    private val recentSearchRepository: RecentSearchRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) : UseCase<List<SCFilterItem>, Unit>() {

    /**
     * An absent search, a null value or null criteria all give an empty list. filterIsInstance
     * drops criteria of other types, so two filter items plus one other criterion yield two items.
     */
    override fun buildObservable(params: Unit): Observable<List<SCFilterItem>> =
        recentSearchRepository.observeLastSearch()
            .map { last -> if (last.isPresent) last.value?.getAdditionalCriteria()?.filterIsInstance<SCFilterItem>().orEmpty() else emptyList() }
            .toObservable()
}
