package com.stepstone.base.util.analytics.command.event

/** One analytics event: its name and the properties sent with it. */
open class SCEvent(val name: String, val properties: Map<String, Any?> = emptyMap())
