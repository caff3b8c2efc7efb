/*
 * Each execute builds a fresh Observable, so one use case can serve several runs at once. Each run
 * is kept both in the composite and as the latest run. That lets disposeObservable end only the
 * newest run, while dispose ends them all.
 */
package usecase

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import reactive.ResultObserver

/**
 * The base of the app's Rx use cases: [execute] runs the use case's Observable for [P] off the main
 * thread and hands the results to the observer on the main thread. [dispose] ends every run.
 */
abstract class UseCase<T : Any, P> {

    private val disposables = CompositeDisposable()
    /**
     * Only the latest execute; each call overwrites it.
     */
    private var lastRun: Disposable? = null

    protected abstract fun buildObservable(params: P): Observable<T>

    fun execute(observer: ResultObserver<T>, params: P) {
        // The work runs on the io scheduler and results are posted to the main looper;
        // subscribeWith returns the observer, which is also the Disposable kept below.
        val run = buildObservable(params).subscribeOn(Schedulers.io()).observeOn(mainThread).subscribeWith(observer)
        lastRun = run
        disposables.add(run)
    }

    /** Runs the use case for its effect; errors are logged. */
    fun start(params: P) = execute(object : ResultObserver<T>() {}, params)

    operator fun invoke(params: P) = start(params)

    /** Ends the latest run only. */
    fun disposeObservable() {
        // Earlier runs keep going and stay in disposables; only dispose ends them.
        lastRun?.dispose()
    }

    /**
     * clear disposes every run but keeps the container usable for later execute calls.
     */
    fun dispose() = disposables.clear()

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        val mainThread = Schedulers.from { command -> mainHandler.post(command) }
    }
}

/** Runs the use case with [tag] as its parameter and hands each result to [onNext]. */
fun <T : Any> UseCase<T, String>.appendDisposable(onNext: (T) -> Unit, tag: String) =
    execute(object : ResultObserver<T>() {
        // Each success goes to onNext; errors keep ResultObserver's default handling.
        override fun onSuccess(t: T) = onNext(t)
    }, tag)
