package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import events.AlertCreatedEventSource
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Listens for a job alert being created; it holds what its factory hands it. */
class SCListenForAlertCreatedEventUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val alertCreatedEventSource: AlertCreatedEventSource
)
