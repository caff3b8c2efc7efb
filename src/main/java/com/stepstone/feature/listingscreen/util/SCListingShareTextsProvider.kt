/*
 * Builds a listing's share title and share text from the listing's fields and an app string
 * resource.
 */
package com.stepstone.feature.listingscreen.util

import android.app.Application
import app.repository.AppConfig
import app.tracking.feature.LabelProvider
import com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil
import com.stepstone.feature.listingscreen.R
import model.Listing

/** The title and text with which a listing is shared: the job, its company, its URL and the app. */
class SCListingShareTextsProvider(
    private val application: Application,
    appConfig: AppConfig,
    deferredDeepLinkUtil: SCDeferredDeepLinkUtil,
    private val labelProvider: LabelProvider,
) {

    /**
     * Returns null when the listing has no title.
     */
    fun provideShareTitle(listing: Listing): String? = listing.title

    /**
     * A missing title or company becomes an empty string. The format receives four arguments in
     * this order: title, company, URL and the label provider's title.
     */
    fun provideShareText(listing: Listing, url: String): String =
        application.getString(R.string.listing_share_text, listing.title.orEmpty(), listing.companyName.orEmpty(), url, labelProvider.title)
}
