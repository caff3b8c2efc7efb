package com.stepstone.base.util.scheduler.recentsearch

import android.app.Application
import app.tracking.feature.LabelProvider
import ff.NotificationChannelProvider
import ff.NotificationFactory
import service.ListingNavigator

/** Shows the recent-search notification; it holds what its factory hands it. */
class SCRecentSearchNotificationUtil(
    private val app: Application,
    private val listingNavigator: ListingNavigator,
    private val notificationFactory: NotificationFactory,
    private val notificationChannelProvider: NotificationChannelProvider,
    private val labelProvider: LabelProvider
)
