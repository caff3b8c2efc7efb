package com.stepstone.base.domain.interactor

import app.repository.WorkExperienceRepository
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's work experience; it holds what its factory hands it. */
class SCGetWorkExperienceUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val workExperienceRepository: WorkExperienceRepository,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
    private val authenticationFailureSourceAppenderSingle: AuthenticationFailureSourceAppenderSingle
)
