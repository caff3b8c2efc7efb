package com.stepstone.feature.resultlist.domain

import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.resultlist.data.DeviceOrientationRepository
import reporting.AnalyticsTracker
import reporting.ErrorReporter

/** Gets the axis the device is held along; it holds what its factory hands it. */
class GetDeviceAxisOrientationUseCase(
    private val errorReporter: ErrorReporter,
    private val rxFactory: SCRxFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val deviceOrientationRepository: DeviceOrientationRepository
)
