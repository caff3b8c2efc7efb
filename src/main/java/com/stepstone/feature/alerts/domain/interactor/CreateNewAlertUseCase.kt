package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.presentation.alerts.AlertModelFactory
import dependency.NewAlertDependency
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Creates a new job alert from validated search criteria; it holds what its factory hands it. */
class CreateNewAlertUseCase(
    private val newAlertDependency: NewAlertDependency,
    private val validateCriteriaForAlert: ValidateCriteriaForAlertUseCase,
    private val alertModelFactory: AlertModelFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
