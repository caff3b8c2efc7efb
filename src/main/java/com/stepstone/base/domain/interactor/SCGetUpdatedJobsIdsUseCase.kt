package com.stepstone.base.domain.interactor

import app.repository.AttachmentDraftStore
import app.repository.ListingCollectionStore
import app.repository.ListingsCacheStore
import com.stepstone.base.util.rx.SCRxFactory
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Built by its factory; no file calls a member of it. */
class SCGetUpdatedJobsIdsUseCase(
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val listingsCacheStore: ListingsCacheStore,
    private val attachmentDraftStore: AttachmentDraftStore,
    private val listingCollectionStore: ListingCollectionStore,
)
