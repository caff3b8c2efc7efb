package com.stepstone.base.util.scheduler.tipsandfeedback

import android.app.Application
import app.tracking.feature.LabelProvider
import service.ListingNavigator

/** Shows the tips-and-feedback notification; it holds what its factory hands it. */
class TipsAndFeedbackNotificationUtil(
    private val app: Application,
    private val listingNavigator: ListingNavigator,
    private val labelProvider: LabelProvider
)
