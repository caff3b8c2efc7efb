package com.stepstone.base.domain.interactor

import app.repository.ListingSearchRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the search criteria for an alert; it holds what its factory hands it. */
class SCGetSearchCriteriaForAlertUseCase(
    private val listingSearchRepository: ListingSearchRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
