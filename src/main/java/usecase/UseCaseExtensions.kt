/*
 * Both extensions pass Unit as the parameter and subscribe an anonymous ResultObserver through the
 * base execute. The first also overrides onError; the second keeps the observer's default error
 * handling.
 */
package usecase

import reactive.ResultObserver

/** Runs a use case that takes no parameters, handing its results to [onSuccess] and an error to [onError]. */
fun <T : Any> UseCase<T, Unit>.execute(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
    execute(object : ResultObserver<T>() {
        override fun onSuccess(t: T) = onSuccess(t)
        override fun onError(e: Throwable) = onError(e)
    }, Unit)

/** Runs a use case that takes no parameters, handing its results to [onSuccess]; errors are logged. */
fun <T : Any> UseCase<T, Unit>.subscribe(onSuccess: (T) -> Unit) =
    execute(object : ResultObserver<T>() {
        override fun onSuccess(t: T) = onSuccess(t)
    }, Unit)
