package com.stepstone.base.util.scheduler.tipsandfeedback

import app.repository.AppPreferences
import com.stepstone.base.core.common.os.SCDateProvider
import l4.TaskScheduler

/** Schedules the tips-and-feedback notification; it holds what its factory hands it. */
class TipsAndFeedbackNotificationScheduler(
    private val taskScheduler: TaskScheduler,
    private val dateProvider: SCDateProvider,
    private val appPreferences: AppPreferences
)
