package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import events.AlertPausedEventSource
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Listens for a job alert being paused; it holds what its factory hands it. */
class SCListenForAlertPausedEventUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val alertPausedEventSource: AlertPausedEventSource
)
