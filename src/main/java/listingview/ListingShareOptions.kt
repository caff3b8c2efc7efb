package listingview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import di.ServiceLocator

/**
 * The job ad of a listing in its plainest form: its page on the harmonised host in a web view,
 * which reports the loaded page's URL to [Content]'s onLoaded. The job ad's own web view (with the
 * page's bridge, login and error handling) belongs to the web-view part.
 */
class ListingShareOptions {

    @Composable
    fun Content(
        listingId: String,
        isFullJobAd: Boolean,
        isAuthenticated: Boolean,
        showProgress: Boolean,
        onLoaded: (String) -> Unit,
        onDismiss: () -> Unit,
        onOpenListing: () -> Unit,
    ) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) = onLoaded(url)
                    }
                    loadUrl(ServiceLocator.getInstance(HarmonisedHostRequestComponent::class.java).baseUrl + "job-ad/" + listingId)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
