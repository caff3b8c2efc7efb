/*
 * Tests the job ad web page both through the job ad activity and through its view model alone. The
 * activity test saves a harmonised token, launches the screen, finds its WebView and checks the
 * loaded URL and user agent. It then posts JSON messages into the registered JavaScript bridge and
 * checks which activity each one starts. The view model test loads a description-only ad, checks
 * its page and share link query parameters, and checks that messages it does not act on leave the
 * state unchanged.
 */
package jobad.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.capability.designkit.component.complex.webview.Bridge
import com.stepstone.capability.designkit.component.complex.webview.WEB_VIEW_BRIDGE
import com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad.HarmonisedJobAdActivity
import com.stepstone.feature.login.presentation.view.LoginActivity
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.search.jobad.jobad.presentation.JobAdViewModel
import config.UserAgentSource
import di.ServiceLocator
import extras.ListingActivityExtrasModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.StubServer
import xw.LocalizationRepository

/** The job ad page in the job ad screen, through the real Application, its Hilt chain, its DI and the stub server. */
@RunWith(RobolectricTestRunner::class)
class JobAdViewTest {

    @get:Rule
    val server = StubServer()

    @Test
    fun thePageOfTheJobIsLoadedAndItsMessagesAreHandledOnce() {
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveHarmonizedAuthorizationToken("harmonised-1", 60_000)
        val intent = Intent().setClassName("com.stepstone.base", HarmonisedJobAdActivity::class.java.name)
            .putExtra("listingServerId", "1002")
            .putExtra("listingActivityExtrasModel", ListingActivityExtrasModel("1002"))
        val activity = Robolectric.buildActivity(HarmonisedJobAdActivity::class.java, intent).setup().get()
        // The view tree is searched again on every step until a WebView appears; none within two
        // seconds fails at the !!.
        val webView = settleFor { find(activity.window.decorView) }!!

        val locale = ServiceLocator.getInstance(LocalizationRepository::class.java).locale
        // A full ad loads from the stub server's base URL with partialView=false, the mobile
        // source, the app's current locale and consentGiven=true.
        assertEquals(
            server.api.baseUrl() + "job-ad/1002?partialView=false&source=mobile-app&locale=$locale&consentGiven=true",
            shadowOf(webView).lastLoadedUrl
        )
        // The WebView's user agent is the one UserAgentSource provides.
        assertEquals(ServiceLocator.getInstance(UserAgentSource::class.java).getUserAgent(), webView.settings.userAgentString)

        // The bridge is taken from the shadow's registered JavaScript interfaces, so postMessage
        // is called the way page JavaScript would call it.
        val bridge = shadowOf(webView).getJavascriptInterface(WEB_VIEW_BRIDGE) as Bridge
        bridge.postMessage("""{"eventName":"jobAdOpenLogin","data":{}}""")
        val login = settleFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)

        // A job click that carries a url starts a VIEW intent for exactly that URI.
        bridge.postMessage("""{"eventName":"jobAdOpenJobClicked","data":{"url":"https://jobs.example.com/listing/1002"}}""")
        val job = settleFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, job.action)
        assertEquals(Uri.parse("https://jobs.example.com/listing/1002"), job.data)

        // Runs the looper for the full two seconds, since the lambda never yields, so a duplicate
        // start would have time to appear.
        settleFor<Unit> { null }
        assertNull("each message is handled once", shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDescriptionOnlyAdAndTheShareLinkLeaveOutWhatTheAppAloneNeedsAndAClickWithoutAUrlIsIgnored() {
        val model = ServiceLocator.getInstance(JobAdViewModel::class.java)
        // isFullJobAd=false asks for the description-only page, seen below as partialView=true.
        model.loadJobAd("1001", isFullJobAd = false)
        val state = settleFor { model.state.value.takeIf { it.webViewConfig != null } }!!
        val page = Uri.parse(state.webViewConfig!!.url)
        assertEquals("true", page.getQueryParameter("partialView"))
        // The share link keeps only source and locale; partialView and consentGiven are left out.
        assertEquals(setOf("source", "locale"), Uri.parse(state.shareLink).queryParameterNames)

        // A job click with no url and an unknown event both leave the state equal to what it was
        // before.
        model.sendWebKitMessage(WebViewMessage("jobAdOpenJobClicked"))
        model.sendWebKitMessage(WebViewMessage("jobAdSomethingElse", mapOf("url" to "https://example.com")))
        settleFor<Unit> { null }
        assertEquals(state, model.state.value)
    }

    /**
     * Depth-first search of the view tree for the first WebView.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Runs the main looper, frames included, until [value] gives something or two seconds pass. */
    private fun <T> settleFor(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Returns as soon as the value is non-null; a value that stays null runs the whole two
            // seconds and returns null.
            value()?.let { return it }
            Thread.sleep(5)
        }
        return value()
    }
}
