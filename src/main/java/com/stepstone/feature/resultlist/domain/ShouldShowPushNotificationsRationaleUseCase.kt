package com.stepstone.feature.resultlist.domain

import android.app.Application
import app.repository.AppPreferences

/** Tells whether to explain why push notifications are asked for; it holds what its factory hands it. */
class ShouldShowPushNotificationsRationaleUseCase(
    private val application: Application,
    private val appPreferences: AppPreferences
)
