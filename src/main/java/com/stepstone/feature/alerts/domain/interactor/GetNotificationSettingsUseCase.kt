package com.stepstone.feature.alerts.domain.interactor

import app.repository.AppConfig
import app.repository.AppPreferences
import apply.ApplyButtonDependency
import service.ListingNavigator

/** Gets the job alerts' notification settings; it holds what its factory hands it. */
class GetNotificationSettingsUseCase(
    private val appConfig: AppConfig,
    private val applyButtonDependency: ApplyButtonDependency,
    private val appPreferences: AppPreferences,
    private val listingNavigator: ListingNavigator
)
