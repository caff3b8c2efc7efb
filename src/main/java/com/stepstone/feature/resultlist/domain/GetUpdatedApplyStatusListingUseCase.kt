package com.stepstone.feature.resultlist.domain

import app.repository.AppPreferences
import app.repository.ApplyStatusRepository
import app.repository.ListingRepository
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets a listing of the results as its apply status is updated; it holds what its factory hands it. */
class GetUpdatedApplyStatusListingUseCase(
    private val applyStatusRepository: ApplyStatusRepository,
    private val listingRepository: ListingRepository,
    private val appPreferences: AppPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
