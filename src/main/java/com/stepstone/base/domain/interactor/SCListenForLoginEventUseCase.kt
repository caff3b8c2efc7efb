package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import events.LoginEventSource
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Listens for the user logging in; it holds what its factory hands it. */
class SCListenForLoginEventUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val loginEventSource: LoginEventSource
)
