package com.stepstone.feature.alerts.domain.interactor

import apply.ApplyButtonDependency
import dependency.AlertListDependency
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's job alerts; it holds what its factory hands it. */
class GetAlertListUseCase(
    private val pushAlertListUseCase: GetPushAlertListUseCase,
    private val alertListDependency: AlertListDependency,
    private val applyButtonDependency: ApplyButtonDependency,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
