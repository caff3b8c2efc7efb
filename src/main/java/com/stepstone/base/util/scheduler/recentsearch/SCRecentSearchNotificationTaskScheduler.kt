package com.stepstone.base.util.scheduler.recentsearch

import app.repository.AppConfig
import app.repository.AppPreferences
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.scheduler.common.SCExecutionWindowDayTimeAdjuster
import l4.TaskScheduler
import service.ListingNavigator

/** Schedules the recent-search notification; it holds what its factory hands it. */
class SCRecentSearchNotificationTaskScheduler(
    private val listingNavigator: ListingNavigator,
    private val appConfig: AppConfig,
    private val appPreferences: AppPreferences,
    private val taskScheduler: TaskScheduler,
    private val firstExecutionDateTimeAdjuster: SCExecutionWindowDayTimeAdjuster,
    private val dateProvider: SCDateProvider
)
