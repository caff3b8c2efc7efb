// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package configuration

/** The web-log SDK's settings. */
class Configuration {
    class Feature {
        /** The web-view logs feature: batches go to [endpointUrl], read each time it is asked for. */
        class WebLogs(private val endpoint: () -> String) {
            val endpointUrl: String get() = endpoint()
        }
    }
}
