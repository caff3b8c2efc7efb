/*
 * Every method returns a new SCEvent whose name is "Non-fatal" plus its kind. The ones given text
 * put it under the single key "message", while ping, start, stop and session end carry no
 * properties.
 */
package com.stepstone.base.util.analytics.command.event.factory

import com.stepstone.base.util.analytics.command.event.SCEvent

/** Builds the events that report non-fatal problems and the app's run. */
class SCNonFatalExceptionEventFactory {

    fun createErrorEvent(message: String) = SCEvent("Non-fatal Error", mapOf("message" to message))

    fun createWarningEvent(message: String) = SCEvent("Non-fatal Warning", mapOf("message" to message))

    fun createDebugEvent(message: String) = SCEvent("Non-fatal Debug", mapOf("message" to message))

    fun createPingEvent() = SCEvent("Non-fatal Ping")

    /**
     * The property value is the Throwable object itself, not its text, unlike every other event
     * here.
     */
    fun createExceptionEvent(cause: Throwable) = SCEvent("Non-fatal Exception", mapOf("exception" to cause))

    fun createMessageEvent(message: String) = SCEvent("Non-fatal Message", mapOf("message" to message))

    fun createStartEvent() = SCEvent("Non-fatal Start")

    fun createStopEvent() = SCEvent("Non-fatal Stop")

    fun createCustomEvent(message: String) = SCEvent("Non-fatal Custom", mapOf("message" to message))

    fun createSessionEndEvent() = SCEvent("Non-fatal Session End")
}
