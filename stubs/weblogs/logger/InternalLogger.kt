// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package logger

/** Where the web-log SDK reports its own problems. */
interface InternalLogger {
    fun log(message: String, throwable: Throwable? = null)
}
