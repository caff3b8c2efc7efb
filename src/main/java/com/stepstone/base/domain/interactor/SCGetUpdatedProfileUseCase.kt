package com.stepstone.base.domain.interactor

import app.repository.UserAccountRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's updated account profile; it holds what its factory hands it. */
class SCGetUpdatedProfileUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val userAccountRepository: UserAccountRepository
)
