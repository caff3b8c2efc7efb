package com.stepstone.base.screen

import android.content.pm.PackageInfo
import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.core.tracking.wrapper.SCCrashlyticsApiWrapper
import com.stepstone.base.util.appUpdate.AppUpdateManagerApiWrapper

/** Offers the app's updates; one in the root scope, holding what its factory hands it. */
class AppUpdater(
    private val experimentConfigStore: ExperimentConfigStore,
    private val packageInfo: PackageInfo,
    private val appUpdateManagerApiWrapper: AppUpdateManagerApiWrapper,
    private val dateProvider: SCDateProvider,
    private val appPreferences: AppPreferences,
    private val crashlyticsApiWrapper: SCCrashlyticsApiWrapper
)
