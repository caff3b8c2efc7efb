package com.stepstone.feature.alerts.domain.interactor

import alertdata.PushAlertListSource
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's push job alerts; it holds what its factory hands it. */
class GetPushAlertListUseCase(
    private val listSource: PushAlertListSource,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
