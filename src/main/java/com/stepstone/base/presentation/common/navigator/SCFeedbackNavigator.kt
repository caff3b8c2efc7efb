package com.stepstone.base.presentation.common.navigator

import app.repository.AppPreferences
import app.tracking.feature.LabelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.SCAppVersionUtil
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCUserProvider

/** Navigates to the feedback form from an activity; one in each activity scope, holding what its factory hands it. */
class SCFeedbackNavigator(
    private val activity: SCActivity,
    private val intentUtil: SCIntentUtil,
    private val localeUtil: SCLocaleUtil,
    private val appPreferences: AppPreferences,
    private val userProvider: SCUserProvider,
    private val appVersionUtil: SCAppVersionUtil,
    private val labelProvider: LabelProvider
)
