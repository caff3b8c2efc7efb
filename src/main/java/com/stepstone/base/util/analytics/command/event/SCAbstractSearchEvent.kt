package com.stepstone.base.util.analytics.command.event

import search.SearchEventTrackingInfo

/** An event of a search run: the search context goes with it. */
abstract class SCAbstractSearchEvent(name: String, trackingInfo: SearchEventTrackingInfo) :
    SCEvent(name, mapOf("search" to trackingInfo))
