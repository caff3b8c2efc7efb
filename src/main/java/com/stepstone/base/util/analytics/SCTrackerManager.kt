/*
 * Each call becomes one text entry, which is logged through Timber and appended to a shared list.
 * A reader gets a snapshot copy, so entries added later do not change a list already returned.
 */
package com.stepstone.base.util.analytics

import android.app.Activity
import com.stepstone.base.util.analytics.command.event.SCEvent
import com.stepstone.base.util.analytics.command.pageview.SCPageView
import timber.log.Timber

/**
 * The app's tracking entry: stands in for the analytics and crash-reporting services, which are
 * not part of this build, by logging each call and keeping it in [records].
 */
class SCTrackerManager {

    private val trackedRecords = mutableListOf<String>()

    /**
     * The copy is taken under the same lock as record, so a reader never sees the list in the
     * middle of an append.
     */
    val records: List<String> get() = synchronized(trackedRecords) { trackedRecords.toList() }

    fun log(message: String) = record(message)

    fun trackEvent(event: SCEvent) = record("event ${event.name} ${event.properties}")

    fun track(pageView: SCPageView) = record("page view ${pageView.name} ${pageView.properties}")

    /**
     * Lifecycle entries hold only the activity's simple class name, so two instances of the same
     * activity give identical entries.
     */
    fun onActivityCreated(activity: Activity) = record("created ${activity.javaClass.simpleName}")
    fun onActivityStarted(activity: Activity) = record("started ${activity.javaClass.simpleName}")
    fun onActivityResumed(activity: Activity) = record("resumed ${activity.javaClass.simpleName}")
    fun onActivityPaused(activity: Activity) = record("paused ${activity.javaClass.simpleName}")
    fun onActivityStopped(activity: Activity) = record("stopped ${activity.javaClass.simpleName}")
    fun onActivityDestroyed(activity: Activity) = record("destroyed ${activity.javaClass.simpleName}")

    private fun record(entry: String) {
        Timber.d(entry)
        synchronized(trackedRecords) { trackedRecords.add(entry) }
    }
}
