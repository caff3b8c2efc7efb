/*
 * Sends a tracking event with a fixed name for each CV upload or other attachment upload.
 */
package attachmenttracking

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import javax.inject.Inject

/** Tracks the attachments the user uploads. */
class AttachmentsTrackingRepository @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCEventFactory,
) {

    /**
     * Each call builds a fresh event from the factory and tracks it at once.
     */
    fun trackCvUpload() = trackerManager.trackEvent(eventFactory.createEvent("CV Uploaded"))

    fun trackAttachmentUpload() = trackerManager.trackEvent(eventFactory.createEvent("Attachment Uploaded"))
}
