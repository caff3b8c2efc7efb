/*
 * Unlike the Observable base in usecase, results come as one Single. The work runs on the rx
 * factory's new-thread scheduler, and callers pass plain lambdas.
 */
package uj

import android.os.Handler
import android.os.Looper
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/**
 * The base of the use cases that answer once: [resolveDeepLink] builds the answer for [P], [execute]
 * runs it on a new thread and hands the answer or the error to the main thread; [dispose] ends the runs.
 */
abstract class UseCase<T : Any, P>(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
) {

    private val disposables = CompositeDisposable()

    abstract fun resolveDeepLink(params: P?): Single<T>

    /**
     * Each run is added to disposables so that dispose can end it; a finished run stays in the
     * container until then.
     */
    fun execute(params: P?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(
            resolveDeepLink(params)
                .subscribeOn(rxFactory.newThreadScheduler())
                .observeOn(mainThread)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * clear, unlike dispose, leaves the container usable, so execute still works after dispose.
     */
    fun dispose() = disposables.clear()

    private companion object {
        // Shared by every subclass: one Handler on the main looper, and a Scheduler that posts
        // each task to it.
        val mainHandler = Handler(Looper.getMainLooper())
        val mainThread = Schedulers.from { command -> mainHandler.post(command) }
    }
}
