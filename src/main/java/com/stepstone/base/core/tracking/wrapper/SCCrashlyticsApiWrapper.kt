package com.stepstone.base.core.tracking.wrapper

/** The app's wrapper of the crash-reporting service; AppUpdater is handed it, and no file calls a member of it. */
class SCCrashlyticsApiWrapper
