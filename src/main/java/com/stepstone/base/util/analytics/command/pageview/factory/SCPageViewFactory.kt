/*
 * Each method returns a new SCPageView named for a screen or an action. Most carry no properties;
 * the rest put their arguments in the map under fixed keys and keep each argument's own type
 * (Long, Boolean, Uri) rather than turning it into text.
 */
package com.stepstone.base.util.analytics.command.pageview.factory

import android.net.Uri
import com.stepstone.base.util.analytics.command.pageview.SCPageView

/** Builds the app's page views. */
class SCPageViewFactory {

    fun createSearchResultsPageView() = SCPageView("Search Results")

    fun createJobPageView() = SCPageView("Job")

    fun createSavedJobsPageView() = SCPageView("Saved Jobs")

    fun createHomePageView() = SCPageView("Home")

    fun createAlertsPageView() = SCPageView("Alerts")

    fun createFilterPageView() = SCPageView("Filter")

    /**
     * searchRouteType goes in as a Long, so ("nurse", 2) gives {"query": "nurse", "route.type":
     * 2L}.
     */
    fun createSearchEventPageView(searchQuery: String, searchRouteType: Long) =
        SCPageView("Search", mapOf("query" to searchQuery, "route.type" to searchRouteType))

    fun createSessionPageView() = SCPageView("Session")

    fun createFlagPageView(flag: Boolean) = SCPageView("Flag", mapOf("flag" to flag))

    /**
     * The url value is the Uri object, not its string form.
     */
    fun createDeepLinkPageView(name: String, url: Uri) = SCPageView("Deep Link", mapOf("name" to name, "url" to url))

    fun createNotificationPageView(notificationId: String) = SCPageView("Notification", mapOf("notification.id" to notificationId))

    fun createTimedEventPageView(pageName: String, timeInSeconds: Long) =
        SCPageView("Timed Event", mapOf("page" to pageName, "seconds" to timeInSeconds))

    fun createSharePageView(shareType: String) = SCPageView("Share", mapOf("share.type" to shareType))

    fun createAppStartPageView() = SCPageView("App Start")

    fun createDurationEventPageView(label: String, value: Long) = SCPageView("Duration Event", mapOf("label" to label, "value" to value))
}
