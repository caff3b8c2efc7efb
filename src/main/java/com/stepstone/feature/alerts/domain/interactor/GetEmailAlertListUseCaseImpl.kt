package com.stepstone.feature.alerts.domain.interactor

import alertdata.EmailAlertListSource
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's e-mail job alerts; it holds what its factory hands it. */
class GetEmailAlertListUseCaseImpl(
    private val listSource: EmailAlertListSource,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
