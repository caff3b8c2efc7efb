package com.stepstone.base.domain.interactor

import app.repository.RecentSearchRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets a recent search; it holds what its factory hands it. */
class SCGetRecentSearchUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
)
