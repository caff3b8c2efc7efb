package com.stepstone.base.presentation

import app.repository.ListingAnalyticsTracker

/** The pending applications' part of a listing list; it holds what its factory hands it. */
class SCPendingApplicationListFunctionalityDelegateImpl(private val listingAnalyticsTracker: ListingAnalyticsTracker)
