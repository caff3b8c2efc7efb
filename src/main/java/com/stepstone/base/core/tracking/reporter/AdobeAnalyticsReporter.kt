/*
 * Logs every tracking call and keeps it, in arrival order, in a list that can be read at any time.
 * All four entry points go through record.
 */
package com.stepstone.base.core.tracking.reporter

import timber.log.Timber

/**
 * Stand-in for the Adobe analytics service, which is not rebuilt here: logs each tracking state it
 * is handed and keeps it in [states], with its site section (null when sent without one) and its
 * parameters.
 */
class AdobeAnalyticsReporter {

    data class TrackedState(val state: String, val section: String?, val params: Map<String, String>)

    private val tracked = mutableListOf<TrackedState>()

    /**
     * Each read returns a copy taken under the same lock as record, so a caller can iterate it
     * while other threads keep tracking.
     */
    val states: List<TrackedState> get() = synchronized(tracked) { tracked.toList() }

    fun trackState(state: String, section: String, params: Map<String, String>) = record(TrackedState(state, section, params))

    fun trackStateWithoutSection(state: String, params: Map<String, String>) = record(TrackedState(state, null, params))

    fun trackView(state: String, section: String) = record(TrackedState(state, section, emptyMap()))

    /**
     * This stores a state with no section and an empty parameter map.
     */
    fun trackStateOnly(state: String) = record(TrackedState(state, null, emptyMap()))

    private fun record(state: TrackedState) {
        // The log line is written before the lock is taken, so logging does not hold up other
        // threads.
        Timber.d("state ${state.state} section ${state.section} ${state.params}")
        synchronized(tracked) { tracked.add(state) }
    }
}
