/*
 * Reports app indexing of a listing to the tracker manager. The start goes out as a page view and
 * the end as an event, both carrying the listing id and title.
 */
package com.stepstone.base.data.service

import app.repository.AnalyticsTracker
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent
import com.stepstone.base.util.analytics.command.pageview.SCPageView

/** Hands the app-indexing views of listings (shown, then left) to the tracker. */
class SCAppIndexingRepositoryImpl(private val trackerManager: SCTrackerManager) : AnalyticsTracker {

    /**
     * The screen name goes out as "id" and the screen class as "title", which is how startIndexing
     * passes a listing's id and its title, with a null title sent as an empty string.
     */
    override fun trackScreenView(screenName: String, screenClass: String) =
        trackerManager.track(SCPageView("App Indexing View", mapOf("id" to screenName, "title" to screenClass)))

    /**
     * Likewise, category is sent as "id" and action as "title"; stopIndexing fills them with the
     * listing id and title.
     */
    override fun trackEvent(category: String, action: String) =
        trackerManager.trackEvent(SCEvent("App Indexing View End", mapOf("id" to category, "title" to action)))

    /** The listing [id] is shown: its view is indexed. */
    fun startIndexing(id: String, title: String?) = trackScreenView(id, title.orEmpty())

    /** The listing [id] is left: its view's indexing ends. */
    fun stopIndexing(id: String, title: String?) = trackEvent(id, title.orEmpty())
}
