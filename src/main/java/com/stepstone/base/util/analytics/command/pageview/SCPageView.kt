package com.stepstone.base.util.analytics.command.pageview

/** One page view: the page's name and the properties sent with it. */
class SCPageView(val name: String, val properties: Map<String, Any?> = emptyMap())
