package com.stepstone.base.presentation

import app.repository.ListingAnalyticsTracker
import app.repository.UserAccountRepository
import apply.ApplyButtonDependency
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase
import com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase
import com.stepstone.base.util.SCSessionUtil

/** The listing recommendations' part of a screen; it holds what its factory hands it. */
class ListingRecommendationsFunctionalityDelegateImpl(
    private val fetchListingRecommendationsUseCase: SCFetchListingRecommendationsUseCase,
    private val applyButtonDependency: ApplyButtonDependency,
    private val getPersistedInfoForOffersUseCase: SCGetPersistedInfoForOffersUseCase,
    private val savingOfferOnListFunctionalityDelegate: SCSavingOfferOnListFunctionalityDelegateImpl,
    private val pendingApplicationListFunctionalityDelegate: SCPendingApplicationListFunctionalityDelegateImpl,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val userAccountRepository: UserAccountRepository,
    private val resourcesRepository: SCResourcesRepository,
    private val sessionUtil: SCSessionUtil
)
