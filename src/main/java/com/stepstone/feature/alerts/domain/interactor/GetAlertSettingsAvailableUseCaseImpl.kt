package com.stepstone.feature.alerts.domain.interactor

import app.repository.AppConfig

/** Tells whether the job alert settings are available; it holds what its factory hands it. */
class GetAlertSettingsAvailableUseCaseImpl(private val appConfig: AppConfig)
