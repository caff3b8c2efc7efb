package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.feature.alerts.domain.interactor.email.CreateEmailAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.push.CreatePushAlertUseCase
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Creates a job alert, as a push or an e-mail alert; it holds what its factory hands it. */
class CreateAlertUseCase(
    private val pushUseCase: CreatePushAlertUseCase,
    private val emailUseCase: CreateEmailAlertUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
