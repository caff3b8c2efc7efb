package com.stepstone.base.core.bottomnavigation.interactor

import app.repository.AppConfig
import app.repository.AppPreferences
import app.repository.ListingAnalyticsTracker
import app.repository.RecentSearchRepository
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.rx.SCRxFactory
import listing.DatabaseConfig
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Handles a deep link into the result list; it holds what its factory hands it. */
class ResultListDeepLinkHandlingUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val localeUtil: SCLocaleUtil,
    private val databaseConfig: DatabaseConfig,
    private val databaseHelper: SCDatabaseHelper,
    private val appPreferences: AppPreferences,
    private val appConfig: AppConfig,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val recentSearchRepository: RecentSearchRepository,
    private val trackerManager: SCTrackerManager
)
