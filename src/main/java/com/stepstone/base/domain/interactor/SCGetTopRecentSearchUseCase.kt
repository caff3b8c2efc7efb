/*
 * Reads the recent searches on a new thread and posts each result to the main thread through a
 * Handler, where the callback receives it.
 */
package com.stepstone.base.domain.interactor

import android.os.Handler
import android.os.Looper
import app.repository.RecentSearchRepository
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.schedulers.Schedulers
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import result.ResultWrapper
import ym.TopRecentSearchCallback

/** Reads the top recent search off the main thread and hands it to the callback on the main thread. */
class SCGetTopRecentSearchUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : GetTopRecentSearchUseCase {

    /**
     * Each emission of the repository reaches the callback, not only the first.
     */
    override fun execute(callback: TopRecentSearchCallback<ResultWrapper<SearchModel>>, params: Any?) {
        // An absent Optional becomes a ResultWrapper holding null, and errors also reach the
        // callback on the main thread.
        recentSearchRepository.observeRecentSearches()
            .map { ResultWrapper(if (it.isPresent) it.value else null) }
            .subscribeOn(rxFactory.newThreadScheduler())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe(callback::onSuccess, callback::onError)
    }
}
