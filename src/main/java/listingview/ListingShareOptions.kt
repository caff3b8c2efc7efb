/*
 * Puts JobAdView into a Compose screen and turns the page's requests into activity starts. Intents
 * come from ServiceLocator's root scope, so that scope must already be open.
 */
package listingview

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.intentfactory.SCLoginScreenIntentFactory
import com.stepstone.base.util.SCIntentUtil
import di.ServiceLocator
import jobad.view.JobAdView

/**
 * The job ad of a listing: its page in JobAdView. The page's share link goes to onLoaded once its
 * content is loaded, and a retry while offline to onDismiss. The page's login request opens the
 * login screen (the page loads again with the new session when the screen starts again); its
 * open-job request opens the job's URL in the browser and then goes to onOpenListing.
 */
class ListingShareOptions {

    /**
     * Each argument goes straight to JobAdView; nothing is remembered between compositions.
     */
    @Composable
    fun Content(
        listingId: String,
        forceRefresh: Boolean,
        isOnline: Boolean,
        isPreviewMode: Boolean,
        onLoaded: (String) -> Unit,
        onDismiss: () -> Unit,
        onOpenListing: (String) -> Unit,
    ) {
        // Read during composition, because the callbacks run later, where LocalContext cannot be
        // read.
        val context = LocalContext.current
        // The login screen opens for the CoverLetterGeneratorFromListing entry point. For an
        // open-job request, the browser starts before onOpenListing gets the same URL.
        JobAdView(
            jobId = listingId,
            forceRefresh = forceRefresh,
            isOnline = isOnline,
            isPreviewMode = isPreviewMode,
            onWebPageLoaded = onLoaded,
            onErrorReceived = onDismiss,
            onOpenLogin = {
                context.startActivity(
                    ServiceLocator.get(SCLoginScreenIntentFactory::class.java)
                        .createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.CoverLetterGeneratorFromListing)
                )
            },
            onOpenJobAd = { url ->
                context.startActivity(ServiceLocator.get(SCIntentUtil::class.java).createBrowserIntent(url))
                onOpenListing(url)
            },
        )
    }
}
