/*
 * Wraps a listing share in one analytics event named "Listing Shared" and passes it to the tracker
 * manager, keyed by listing, advert, caid, search URL and category.
 */
package com.stepstone.base.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.SCEvent
import listingtracking.ListingScreenEventTrackingRepository
import tracking.SearchAndListingTrackingInfo

/** Hands the listing screen's events to the tracker. */
class SCListingScreenEventTrackingRepositoryImpl(private val trackerManager: SCTrackerManager) : ListingScreenEventTrackingRepository {

    /**
     * Null arguments go into the event's map as null values rather than being left out, so every
     * event carries all five keys.
     */
    override fun trackListingShared(
        listingId: String,
        advertId: Long?,
        caid: String?,
        searchInfo: SearchAndListingTrackingInfo?,
        searchUrl: String?,
        gaCategory: Int?,
    ) = trackerManager.trackEvent(
        SCEvent(
            "Listing Shared",
            mapOf("listing.id" to listingId, "advert.id" to advertId, "caid" to caid, "search.url" to searchUrl, "ga.category" to gaCategory)
        )
    )
}
