package com.stepstone.feature.alerts.domain.interactor

import alertdata.AlertStore
import alertdata.EmailAlertDeleter
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Deletes an e-mail job alert; it holds what its factory hands it. */
class DeleteEmailAlertUseCaseImpl(
    private val emailDeleter: EmailAlertDeleter,
    private val alertStore: AlertStore,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
