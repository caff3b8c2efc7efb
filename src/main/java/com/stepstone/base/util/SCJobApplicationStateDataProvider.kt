package com.stepstone.base.util

/** Provides a listing's application state; the listing view details configurator is handed it; no file calls a member of it. */
class SCJobApplicationStateDataProvider
