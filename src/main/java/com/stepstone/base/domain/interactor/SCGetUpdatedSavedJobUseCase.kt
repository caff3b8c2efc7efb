package com.stepstone.base.domain.interactor

import app.repository.ListingRepository
import com.stepstone.base.util.rx.SCRxFactory
import events.SavedJobEventSource
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the saved jobs as they are updated; it holds what its factory hands it. */
class SCGetUpdatedSavedJobUseCase(
    private val savedJobEventSource: SavedJobEventSource,
    private val listingRepository: ListingRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory
)
