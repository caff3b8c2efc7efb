/*
 * Declares page-view, search, share, deep-link and timed-event tracking calls; each implementation
 * decides where every call is sent.
 */
package app.repository

import android.net.Uri

/** Tracks the app's page views. */
interface MapViewModelDependency {
    fun trackSearchResultsView()
    fun trackJobView()
    fun trackSavedJobsView()
    fun trackHomeView()
    fun trackAlertsView()
    fun trackFilterView()
    fun trackSearchEvent(searchQuery: String, searchRouteType: Long)
    fun trackSessionView()
    /**
     * Takes only a boolean, with no name of the flag.
     */
    fun trackFlag(flag: Boolean)
    fun trackDeepLink(name: String, url: Uri)
    fun trackNotificationView(notificationId: String)
    fun trackTimedEvent(pageName: String, timeInSeconds: Long)
    fun trackShareEvent(shareType: String)
    fun trackAppStartView()
    fun trackDurationEvent(label: String, value: Long)
}
