/*
 * Runs the type lookup and the assembly on the computation scheduler, then hands the result to a
 * callback on the main looper. Each call adds its subscription to one composite, which dispose
 * clears. Clearing leaves the composite usable, so provideQuickFilters may be called again
 * afterwards. A failure is only logged through Timber and never reaches the callback.
 */
package com.stepstone.feature.resultlist.domain

import android.os.Handler
import android.os.Looper
import com.stepstone.base.db.model.SCFilterSection
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.resultlist.presentation.QuickFilter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import timber.log.Timber

/**
 * The quick filters to show for the filter sections: the types that both the remote config offers and
 * the app knows, in the remote config's order, made from the sections; handed over on the main thread.
 */
class ProvideValidatedQuickFiltersUseCase(
    private val getRemoteQuickFilterTypesUseCase: GetRemoteQuickFilterTypesUseCase,
    private val getLocalQuickFilterTypesUseCase: GetLocalQuickFilterTypesUseCase,
    private val quickFilterAssembler: QuickFilterAssembler,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) {
    private val disposables = CompositeDisposable()

    fun provideQuickFilters(sections: List<SCFilterSection>, onResult: (List<QuickFilter>) -> Unit) {
        disposables.add(
            Single.fromCallable {
                val local = getLocalQuickFilterTypesUseCase.getQuickFilterTypes()
                // Keeps each remote name that matches a local type's name, in remote order: remote
                // [B, A, X] with local A and B gives [B, A]. A name listed twice yields its type
                // twice.
                val types = getRemoteQuickFilterTypesUseCase.getQuickFilterTypes().mapNotNull { name -> local.firstOrNull { it.name == name } }
                quickFilterAssembler.assemble(types, sections)
            }
                .subscribeOn(rxFactory.computationScheduler())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe(onResult) { Timber.e(it, "Quick filters failed") }
        )
    }

    fun dispose() = disposables.clear()
}
