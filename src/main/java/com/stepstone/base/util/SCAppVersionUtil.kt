package com.stepstone.base.util

/** Tells the app's version; the feedback navigator is handed it; no file calls a member of it. */
class SCAppVersionUtil
