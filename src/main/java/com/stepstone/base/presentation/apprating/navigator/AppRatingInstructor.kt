package com.stepstone.base.presentation.apprating.navigator

import app.dependency.AppRatingInstructorDependency
import app.repository.ListingAnalyticsTracker

/** Tells when to ask the user to rate the app; it holds what its factory hands it. */
class AppRatingInstructor(
    private val appRatingInstructorDependency: AppRatingInstructorDependency,
    private val appRatingNavigator: AppRatingNavigator,
    private val listingAnalyticsTracker: ListingAnalyticsTracker
)
