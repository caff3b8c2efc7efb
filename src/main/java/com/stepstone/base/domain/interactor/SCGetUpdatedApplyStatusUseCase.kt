package com.stepstone.base.domain.interactor

import app.repository.ApplyStatusRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the apply statuses as they are updated; it holds what its factory hands it. */
class SCGetUpdatedApplyStatusUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val applyStatusRepository: ApplyStatusRepository
)
