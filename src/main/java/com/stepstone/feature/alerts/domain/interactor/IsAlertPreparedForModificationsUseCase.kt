package com.stepstone.feature.alerts.domain.interactor

import app.repository.SavedAlertsRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Tells whether the saved job alerts can be modified; one in the root scope; it holds what its factory hands it. */
class IsAlertPreparedForModificationsUseCase(
    private val savedAlertsRepository: SavedAlertsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
