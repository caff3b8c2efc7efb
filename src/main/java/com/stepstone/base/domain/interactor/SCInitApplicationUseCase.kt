package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import events.AppInitEventSource
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Initialises the application; it holds what its factory hands it. */
class SCInitApplicationUseCase(
    private val appInitEventSource: AppInitEventSource,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
