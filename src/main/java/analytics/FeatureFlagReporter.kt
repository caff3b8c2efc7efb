/*
 * Logs each reported feature flag and keeps its latest value, which can be read as a snapshot.
 */
package analytics

import timber.log.Timber

/**
 * Stand-in for the analytics service that feature flags are reported to, which is not rebuilt
 * here: logs each flag and keeps its last reported value in [flags].
 */
object FeatureFlagReporter {

    private val reported = LinkedHashMap<String, Boolean>()

    /**
     * A copy taken under the lock, in first-report order; later reports leave it unchanged.
     */
    val flags: Map<String, Boolean> get() = synchronized(reported) { LinkedHashMap(reported) }

    fun report(featureName: String, enabled: Boolean) {
        Timber.d("feature $featureName $enabled")
        synchronized(reported) { reported[featureName] = enabled }
    }
}
