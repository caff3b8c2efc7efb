package com.stepstone.feature.resultlist.domain

import app.repository.RecentSearchRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import shortcut.ShortcutRepository

/** Updates the app's shortcut to the recent search; it holds what its factory hands it. */
class UpdateRecentSearchShortcutUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val shortcutRepository: ShortcutRepository,
    private val recentSearchRepository: RecentSearchRepository
)
