package logging

import timber.log.Timber

object Logger {
    fun e(throwable: Throwable) = Timber.e(throwable)

    fun d(message: String) = Timber.d(message)
}
