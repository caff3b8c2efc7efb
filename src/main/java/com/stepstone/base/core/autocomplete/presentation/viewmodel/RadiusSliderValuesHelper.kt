package com.stepstone.base.core.autocomplete.presentation.viewmodel

import app.repository.AppConfig
import app.repository.UserSessionStore

/** The values of the search radius slider; it holds what its factory hands it. */
class RadiusSliderValuesHelper(
    private val appConfig: AppConfig,
    private val userSessionStore: UserSessionStore
)
