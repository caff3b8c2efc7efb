package com.stepstone.feature.alerts.domain.interactor

import app.repository.AppPreferences

/** Gets the address of the page that opens the e-mail notifications; it holds what its factory hands it. */
class GetOpenEmailNotificationsUrlUseCase(private val appPreferences: AppPreferences)
