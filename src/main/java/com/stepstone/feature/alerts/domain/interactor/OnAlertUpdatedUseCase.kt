package com.stepstone.feature.alerts.domain.interactor

import app.repository.SavedAlertsRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Acts on an updated job alert; one in the root scope; it holds what its factory hands it. */
class OnAlertUpdatedUseCase(
    private val savedAlertsRepository: SavedAlertsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
