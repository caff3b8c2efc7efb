// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package runtime

import logger.InternalLogger
import timber.log.Timber

/** The web-log SDK's logger: its messages go to the app's log. */
val defaultLogger: InternalLogger = object : InternalLogger {
    override fun log(message: String, throwable: Throwable?) = Timber.w(throwable, message)
}
