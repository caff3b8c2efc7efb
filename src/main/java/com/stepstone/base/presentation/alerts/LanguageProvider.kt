package com.stepstone.base.presentation.alerts

import app.repository.AppPreferences
import com.stepstone.base.util.SCLocaleUtil

/** Gives the language of new job alerts; one in the root scope, holding what its factory hands it. */
class LanguageProvider(
    private val appPreferences: AppPreferences,
    private val localeUtil: SCLocaleUtil
)
