/*
 * Adapts RxJava's DisposableObserver so that subclasses override onSuccess instead of onNext.
 */
package reactive

import io.reactivex.observers.DisposableObserver
import timber.log.Timber

/** Observes a use case's results: each item reaches [onSuccess]; errors are logged unless overridden. */
abstract class ResultObserver<T : Any> : DisposableObserver<T>() {

    /**
     * Final, so every item is forced through onSuccess.
     */
    final override fun onNext(t: T) = onSuccess(t)

    open fun onSuccess(t: T) = Unit

    override fun onComplete() = Unit

    override fun onError(e: Throwable) = Timber.e(e)
}
