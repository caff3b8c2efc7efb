/*
 * Declares the presenter contract for the listing screen: the activity attaches itself as view,
 * calls initialize once in onCreate, then forwards menu actions and balanced attachListing and
 * detachListing calls, with results returned through ListingView.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import tracking.SearchAndListingTrackingInfo
import notification.NotificationTransferObject
import model.Listing
import user.UserProfile
import mvp.BasePresenter

interface ListingPresenter : BasePresenter<ListingView> {

    fun showInfoMessage(infoMessage: String)

    fun shareListing(listing: Listing, shareInfo: SearchAndListingTrackingInfo)

    fun getCurrentUser(): UserProfile?

    fun attachListing(listing: Listing)

    /**
     * Called with the previously held listing before a new one is attached, and on stop.
     */
    fun detachListing(listing: Listing)

    fun initialize(
        entryPoint: SCListingScreenEntryPoint?,
        listingServerId: String?,
        listingUri: Uri?,
        listingSource: String?,
        searchQuery: String?,
    )

    fun reportListingUrl(listingId: String)

    fun sendCoverLetter(listing: Listing, coverLetterTitle: String)

    fun setLaunchData(notificationTransferObject: NotificationTransferObject)
}
