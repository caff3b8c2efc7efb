package com.stepstone.base.presentation.common.navigator

import android.app.Activity
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory

/** Navigates to the system's apps from an activity; one in each activity scope, holding what its factory hands it. */
class SCSystemAppsNavigator(
    private val activity: Activity,
    private val trackerManager: SCTrackerManager,
    private val nonFatalExceptionEventFactory: SCNonFatalExceptionEventFactory,
    private val intentUtil: SCIntentUtil
)
