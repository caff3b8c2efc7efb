package com.stepstone.feature.alerts.domain.interactor

import alertdata.AlertStore
import app.repository.AppPreferences
import app.repository.SavedAlertsRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Deletes a push job alert; it holds what its factory hands it. */
class DeletePushAlertUseCase(
    private val savedAlertsRepository: SavedAlertsRepository,
    private val appPreferences: AppPreferences,
    private val alertStore: AlertStore,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
