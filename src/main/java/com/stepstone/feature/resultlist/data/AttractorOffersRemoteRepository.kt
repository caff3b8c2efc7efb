package com.stepstone.feature.resultlist.data

import app.repository.AppPreferences
import app.repository.SimilarListingsRepository
import app.repository.UserAccountRepository

/** The attractor's offers, fetched from the job board; it holds what its factory hands it. */
class AttractorOffersRemoteRepository(
    private val similarListingsRepository: SimilarListingsRepository,
    private val userAccountRepository: UserAccountRepository,
    private val appPreferences: AppPreferences
)
