package com.stepstone.base.util.firebaseperformance

import app.repository.AppPreferences
import com.stepstone.base.core.tracking.wrapper.SCFirebasePerformanceApiWrapper

/** The performance trace of the app's initialisation; it holds what its factory hands it. */
class SCApplicationInitializationTrace(
    private val appPreferences: AppPreferences,
    private val performanceApiWrapper: SCFirebasePerformanceApiWrapper
)
