package com.stepstone.feature.resultlist.data

import app.repository.AppConfig

/** The search parameters' repository, one for the app; it holds what its factory hands it. */
class SearchParamsRepositoryImpl(
    private val appConfig: AppConfig
)
