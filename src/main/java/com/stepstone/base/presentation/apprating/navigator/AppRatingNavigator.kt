package com.stepstone.base.presentation.apprating.navigator

import com.stepstone.base.common.activity.SCActivity

/** Navigates to the app rating from an activity; one in each activity scope, holding what its factory hands it. */
class AppRatingNavigator(private val activity: SCActivity)
