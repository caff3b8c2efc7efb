/*
 * Verifies that page-view calls on the map view model dependency land on the tracker manager as
 * "page view " records. The search query is recorded as given, and the route type passed as 2L
 * appears as route.type=2.
 */
package com.stepstone.base.data.service

import app.repository.MapViewModelDependency
import com.stepstone.base.util.analytics.SCTrackerManager
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SCPageViewTrackingRepositoryImplTest {

    @Test
    fun pageViewsReachTheTracker() {
        val pageViews = ServiceLocator.getInstance(MapViewModelDependency::class.java)

        pageViews.trackSavedJobsView()
        pageViews.trackSearchEvent("android developer", 2L)

        assertEquals(
            listOf("page view Saved Jobs {}", "page view Search {query=android developer, route.type=2}"),
            ServiceLocator.getInstance(SCTrackerManager::class.java).records.filter { it.startsWith("page view ") }
        )
    }
}
