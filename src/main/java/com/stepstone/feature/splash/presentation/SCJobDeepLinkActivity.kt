/*
 * onCreate turns the intent's data URI and the referrer into resolver params and runs the
 * resolver. open maps the resolved action to an intent, starts it and finishes, so the activity
 * sets no content of its own. A resolver error opens as if there were no action, which starts the
 * home intent. onDestroy disposes the resolver.
 */
package com.stepstone.feature.splash.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import com.stepstone.feature.splash.domain.interactor.SCJobDeepLinkActionResolverUseCase
import di.ServiceLocator
import extras.ListingActivityExtrasModel
import listing.DatabaseConfig
import navigation.HomeIntentFactory
import vj.DeepLinkAction

/**
 * The entry of the app's job links (the manifest's VIEW intents): resolves the link once the app
 * has started and opens the screen its action names, the listing screen or else the launcher.
 */
class SCJobDeepLinkActivity : Activity() {

    private val resolver by lazy { ServiceLocator.getInstance(SCJobDeepLinkActionResolverUseCase::class.java) }
    private val deepLinkingService by lazy { ServiceLocator.getInstance(DatabaseConfig::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a data URI the params are null and go to the resolver as they are.
        val params = intent.data?.let { SCJobDeepLinkActionResolverUseCase.Params(it, referrer) }
        resolver.execute(params, ::open) { open(null) }
    }

    override fun onDestroy() {
        resolver.dispose()
        super.onDestroy()
    }

    private fun open(action: DeepLinkAction?) {
        // OpenWithMetadata swaps the fields: its referrerUrl becomes the listing URL and its url
        // becomes the event name. OpenEntryPoint passes its job id and no URL.
        startActivity(
            when (action) {
                is DeepLinkAction.OpenListing -> listingIntent(action.url, action.entryPoint, action.referrerUrl)
                is DeepLinkAction.OpenWithMetadata -> listingIntent(action.referrerUrl, action.entryPoint, action.url)
                is DeepLinkAction.OpenEntryPoint -> listingIntent(null, action.entryPoint, null, action.jobId)
                else -> ServiceLocator.getInstance(HomeIntentFactory::class.java).createHomeIntent(this)
            }
        )
        finish()
    }

    /**
     * The job id is parsed from the URL only when the caller gives none; with a null URL it stays
     * null.
     */
    private fun listingIntent(
        url: String?,
        entryPoint: SCListingScreenEntryPoint?,
        referrer: String?,
        jobId: String? = url?.let { deepLinkingService.getJobId(Uri.parse(it)) }
    ) = Intent(this, ListingActivity::class.java)
        .putExtra(EXTRA_LISTING, ListingActivityExtrasModel(jobId, listingUri = url, eventName = referrer))
        .putExtra(EXTRA_ENTRY_POINT, entryPoint)

    private companion object {
        const val EXTRA_LISTING = "listingActivityExtrasModel"
        const val EXTRA_ENTRY_POINT = "entryPoint"
    }
}
