package com.stepstone.feature.resultlist.domain

import app.repository.ListingSearchRepository
import app.repository.RecentSearchRepository
import app.repository.UserSessionStore
import com.stepstone.base.data.mapper.SCCriterionMapper
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Updates the search params with new search criteria; it holds what its factory hands it. */
class UpdateSearchParamsWithSearchCriteriaUseCase(
    private val listingSearchRepository: ListingSearchRepository,
    private val userSessionRepository: UserSessionStore,
    private val recentSearchRepository: RecentSearchRepository,
    private val criterionMapper: SCCriterionMapper,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
