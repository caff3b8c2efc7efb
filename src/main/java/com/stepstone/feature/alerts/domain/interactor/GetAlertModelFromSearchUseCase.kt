package com.stepstone.feature.alerts.domain.interactor

import app.repository.SavedAlertsRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the saved job alert of a search; it holds what its factory hands it. */
class GetAlertModelFromSearchUseCase(
    private val savedAlertsRepository: SavedAlertsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
