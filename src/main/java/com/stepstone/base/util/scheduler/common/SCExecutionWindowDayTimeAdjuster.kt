package com.stepstone.base.util.scheduler.common

/** Moves a task's first run into its execution window; the recent-search scheduler is handed it, and no file calls a member of it. */
class SCExecutionWindowDayTimeAdjuster
