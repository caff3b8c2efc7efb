package logging

import timber.log.Timber

object Logger {
    fun e(throwable: Throwable) = Timber.e(throwable)
}
