package com.stepstone.feature.alerts.domain.interactor

import apply.ApplyButtonDependency

/** Tells whether the job agent is enabled; it holds what its factory hands it. */
class IsJobAgentEnabledUseCase(private val applyButtonDependency: ApplyButtonDependency)
