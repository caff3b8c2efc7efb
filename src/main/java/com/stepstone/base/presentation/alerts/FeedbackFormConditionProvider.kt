package com.stepstone.base.presentation.alerts

import app.repository.AppPreferences
import apply.ApplyButtonDependency

/** Tells when to offer the feedback form about job alerts; it holds what its factory hands it. */
class FeedbackFormConditionProvider(
    private val applyButtonDependency: ApplyButtonDependency,
    private val appPreferences: AppPreferences
)
