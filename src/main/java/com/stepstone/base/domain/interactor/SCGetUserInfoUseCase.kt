package com.stepstone.base.domain.interactor

import app.repository.UserProfileSource
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the user's profile; it holds what its factory hands it. */
class SCGetUserInfoUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val userProfileSource: UserProfileSource,
    private val authenticationFailureSourceAppenderSingle: AuthenticationFailureSourceAppenderSingle,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
)
