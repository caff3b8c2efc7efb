package com.stepstone.base.util.hints

import app.repository.AppPreferences
import app.repository.ListingAnalyticsTracker
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.util.hints.wrapper.SCTapTargetViewApiWrapper

/** Shows the contextual hints; one in the root scope, holding what its factory hands it. */
class SCContextualHintsUtil(
    private val appPreferences: AppPreferences,
    private val tapTargetViewApiWrapper: SCTapTargetViewApiWrapper,
    private val trackerHandler: ListingAnalyticsTracker,
    private val androidObjectsFactory: SCAndroidObjectsFactory
)
