package com.stepstone.base.util.appUpdate

/** The app's wrapper of the in-app update service; AppUpdater is handed it, and no file calls a member of it. */
class AppUpdateManagerApiWrapper
