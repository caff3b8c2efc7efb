/*
 * Serves page view and event tracking to the app layer. Each MapViewModelDependency method pairs
 * with one SCPageViewFactory builder and hands the built page view to SCTrackerManager.track,
 * returning whatever track returns. The class keeps no state beyond its two collaborators.
 * Toothpick builds it through the annotated constructor as a singleton.
 */
package com.stepstone.base.data.service

import android.net.Uri
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.pageview.factory.SCPageViewFactory
import javax.inject.Singleton
import app.repository.MapViewModelDependency
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCPageViewTrackingRepositoryImpl(
        private val trackerManager: SCTrackerManager,
        private val pageViewFactory: SCPageViewFactory
) : MapViewModelDependency {

    override fun trackSearchResultsView() = trackerManager.track(pageViewFactory.createSearchResultsPageView())

    override fun trackJobView() = trackerManager.track(pageViewFactory.createJobPageView())

    override fun trackSavedJobsView() = trackerManager.track(pageViewFactory.createSavedJobsPageView())

    override fun trackHomeView() = trackerManager.track(pageViewFactory.createHomePageView())

    override fun trackAlertsView() = trackerManager.track(pageViewFactory.createAlertsPageView())

    override fun trackFilterView() = trackerManager.track(pageViewFactory.createFilterPageView())

    /**
     * The query and searchRouteType reach the factory unchanged, and this class gives the route
     * type no meaning of its own.
     */
    override fun trackSearchEvent(searchQuery: String, searchRouteType: Long) =
            trackerManager.track(pageViewFactory.createSearchEventPageView(searchQuery, searchRouteType))

    override fun trackSessionView() = trackerManager.track(pageViewFactory.createSessionPageView())

    /**
     * The flag goes straight to the factory, so true and false produce two different page views
     * from the same builder.
     */
    override fun trackFlag(flag: Boolean) = trackerManager.track(pageViewFactory.createFlagPageView(flag))

    /**
     * Both the name and the full Uri are forwarded, and the link is not parsed here.
     */
    override fun trackDeepLink(name: String, url: Uri) = trackerManager.track(pageViewFactory.createDeepLinkPageView(name, url))

    override fun trackNotificationView(notificationId: String) = trackerManager.track(pageViewFactory.createNotificationPageView(notificationId))

    /**
     * timeInSeconds is forwarded as is, so a caller holding milliseconds must convert before
     * calling.
     */
    override fun trackTimedEvent(pageName: String, timeInSeconds: Long) = trackerManager.track(pageViewFactory.createTimedEventPageView(pageName, timeInSeconds))

    override fun trackShareEvent(shareType: String) = trackerManager.track(pageViewFactory.createSharePageView(shareType))

    override fun trackAppStartView() = trackerManager.track(pageViewFactory.createAppStartPageView())

    /**
     * The label and value are passed through without validation, so zero or negative values reach
     * the tracker unchanged.
     */
    override fun trackDurationEvent(label: String, value: Long) = trackerManager.track(pageViewFactory.createDurationEventPageView(label, value))

}
