package logging

import timber.log.Timber

object Logger {
    fun e(throwable: Throwable) = Timber.e(throwable)

    fun info(message: String) = Timber.i(message)
}
