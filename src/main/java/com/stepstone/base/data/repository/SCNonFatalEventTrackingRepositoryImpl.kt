/*
 * Forwards non-fatal diagnostics to the tracker manager. Each method builds one event of a
 * matching kind through the event factory and hands it to trackEvent at once, with no buffering,
 * filtering or return value. Message-based methods pass the text through unchanged, and
 * trackException passes the Throwable itself.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.NonFatalEventTrackingRepository

@Singleton
class SCNonFatalEventTrackingRepositoryImpl @Inject constructor(
        private val trackerManager: SCTrackerManager,
        private val eventFactory: SCNonFatalExceptionEventFactory
) : NonFatalEventTrackingRepository {

    /**
     * Runs synchronously on the calling thread, so anything the factory or the tracker throws
     * reaches the caller.
     */
    override fun trackError(message: String) {
        trackerManager.trackEvent(eventFactory.createErrorEvent(message))
    }

    override fun trackWarning(message: String) {
        trackerManager.trackEvent(eventFactory.createWarningEvent(message))
    }

    override fun trackDebug(message: String) {
        trackerManager.trackEvent(eventFactory.createDebugEvent(message))
    }

    override fun trackPing() {
        trackerManager.trackEvent(eventFactory.createPingEvent())
    }

    override fun trackException(cause: Throwable) {
        trackerManager.trackEvent(eventFactory.createExceptionEvent(cause))
    }

    override fun trackMessage(message: String) {
        trackerManager.trackEvent(eventFactory.createMessageEvent(message))
    }

    override fun trackStart() {
        trackerManager.trackEvent(eventFactory.createStartEvent())
    }

    override fun trackStop() {
        trackerManager.trackEvent(eventFactory.createStopEvent())
    }

    /**
     * Builds a custom event from the text, a kind separate from the error, warning, debug and
     * message events.
     */
    override fun trackEvent(message: String) {
        trackerManager.trackEvent(eventFactory.createCustomEvent(message))
    }

    override fun trackSessionEnd() {
        trackerManager.trackEvent(eventFactory.createSessionEndEvent())
    }
}
