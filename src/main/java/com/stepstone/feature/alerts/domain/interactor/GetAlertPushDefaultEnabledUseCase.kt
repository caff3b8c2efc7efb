package com.stepstone.feature.alerts.domain.interactor

import android.app.Application
import apply.ApplyButtonDependency

/** Tells whether a new job alert's push notifications start enabled; it holds what its factory hands it. */
class GetAlertPushDefaultEnabledUseCase(
    private val application: Application,
    private val applyButtonDependency: ApplyButtonDependency
)
