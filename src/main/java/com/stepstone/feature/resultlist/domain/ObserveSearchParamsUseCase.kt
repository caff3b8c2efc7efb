/*
 * Exposes the session store's stream of search params as this use case's observable. Each nullable
 * value is unwrapped with !!, so a null from the store ends the stream with a
 * NullPointerException.
 */
package com.stepstone.feature.resultlist.domain

import app.repository.UserSessionStore
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import search.SearchParams
import usecase.UseCase

/** Each search that the session applies, as it is applied. */
class ObserveSearchParamsUseCase(
    private val userSessionRepository: UserSessionStore,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) : UseCase<SearchParams, Unit>() {

    /**
     * The parameter is Unit, so every subscription observes the same store stream.
     */
    override fun buildObservable(params: Unit): Observable<SearchParams> =
        userSessionRepository.observeSearchParams().map { it!! }
}
