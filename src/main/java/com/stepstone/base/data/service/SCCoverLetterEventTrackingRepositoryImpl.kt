/*
 * Reports to the tracker, as one event, that cover letter generation started.
 */
package com.stepstone.base.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent
import coverlettertracking.CoverLetterEntryPoint
import coverlettertracking.CoverLetterEventTrackingRepository

/** Hands the cover letter generator's events to the tracker. */
class SCCoverLetterEventTrackingRepositoryImpl(private val trackerManager: SCTrackerManager) : CoverLetterEventTrackingRepository {

    /**
     * The entry point's enum name is sent as "entry.point", so renaming a constant changes the
     * tracked value.
     */
    override fun trackCoverLetterStartedFromListing(entryPoint: CoverLetterEntryPoint) =
        trackerManager.trackEvent(SCEvent("Cover Letter Started", mapOf("entry.point" to entryPoint.name)))
}
