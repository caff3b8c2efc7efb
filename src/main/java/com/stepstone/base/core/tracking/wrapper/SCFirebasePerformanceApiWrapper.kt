package com.stepstone.base.core.tracking.wrapper

/** The app's wrapper of the performance-monitoring service; the initialisation trace is handed it, and no file calls a member of it. */
class SCFirebasePerformanceApiWrapper
