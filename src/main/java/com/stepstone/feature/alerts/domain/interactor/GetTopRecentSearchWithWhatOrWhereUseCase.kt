package com.stepstone.feature.alerts.domain.interactor

import app.repository.RecentSearchRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the top recent search that has a keyword or a location; it holds what its factory hands it. */
class GetTopRecentSearchWithWhatOrWhereUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
)
