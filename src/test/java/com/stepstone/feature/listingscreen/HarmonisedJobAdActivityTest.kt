/*
 * Drives the Compose job ad screen under Robolectric with the stub server, checking its web page
 * and cookies, sharing, the cover-letter flow and the error path. launch first prepares a session,
 * either by logging in on the login screen or by saving only a harmonised token, then starts the
 * screen for a listing id. Compose nodes are reached through the ViewRootForTest found in the
 * window's view tree, and a click invokes a node's OnClick semantics action directly. Page
 * loading, network replies and recomposition are asynchronous, so each step waits with settle,
 * which idles the main looper in 20 ms steps until a condition holds or its timeout passes.
 */
package com.stepstone.feature.listingscreen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.repository.AppPreferences
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.capability.designkit.component.complex.webview.Bridge
import com.stepstone.capability.designkit.component.complex.webview.WEB_VIEW_BRIDGE
import com.stepstone.feature.coverletter.presentation.view.CoverLetterGeneratorActivity
import com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad.HarmonisedJobAdActivity
import com.stepstone.feature.login.presentation.view.LoginActivity
import consentdata.ConsentRepository
import coverletter.JobInfo
import di.ServiceLocator
import extras.ListingActivityExtrasModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.Api
import testutil.Screen
import testutil.StubServer
import xw.LocalizationRepository

/** The Compose job ad screen, through the real Application, its Hilt chain, its DI and the stub server. */
@RunWith(RobolectricTestRunner::class)
class HarmonisedJobAdActivityTest {

    @get:Rule
    val server = StubServer()

    @Before
    fun decideConsent() {
        // Google tags consent is stored as given before each test, which the loaded page URL then
        // carries as consentGiven=true.
        runBlocking { ServiceLocator.getInstance(ConsentRepository::class.java).saveGoogleTagsConsent(true) }
    }

    /** The job ad's page is loaded with the harmonised session: the login screen's, or one kept from before the app's login. */
    private fun launch(listingId: String = "1001", logIn: Boolean = true): HarmonisedJobAdActivity {
        // With logIn false, only a harmonised token is saved and the app's own login is skipped,
        // which is what makes the cover-letter button ask for a login first.
        if (logIn) {
            Screen.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        } else {
            ServiceLocator.getInstance(SCSessionUtil::class.java).saveHarmonizedAuthorizationToken("harmonised-1", 60_000)
        }
        // The intent names the application's package and the activity class directly, and carries
        // the listing id both on its own and inside the extras model.
        val intent = Intent().setClassName("com.stepstone.base", HarmonisedJobAdActivity::class.java.name)
            .putExtra("listingServerId", listingId)
            .putExtra("listingActivityExtrasModel", ListingActivityExtrasModel(listingId))
        return Robolectric.buildActivity(HarmonisedJobAdActivity::class.java, intent).setup().get()
    }

    /**
     * A getter, so the locale is read from the repository each time a URL is built.
     */
    private val locale get() = ServiceLocator.getInstance(LocalizationRepository::class.java).locale

    /** Lets the job ad's page tell that its content is loaded, as the page does; gives the page's share link. */
    private fun HarmonisedJobAdActivity.finishPageLoad(): String {
        // The WebView only exists after Compose has laid the screen out, so this waits until one
        // appears in the window's view tree.
        settle { find<WebView>(window.decorView) != null }
        val webView = find<WebView>(window.decorView)!!
        (shadowOf(webView).getJavascriptInterface(WEB_VIEW_BRIDGE) as Bridge).postMessage("""{"eventName":"jobAdContentLoaded"}""")
        // Share only appears once that event has been handled, so its text shows the screen has
        // taken the load into account.
        settle { Screen.texts(this).contains("Share") }
        // The share link is the page URL without partialView and consentGiven, for example base +
        // "job-ad/1001?source=mobile-app&locale=" + locale, built for listing 1001, the id launch
        // uses by default.
        return server.api.baseUrl() + "job-ad/1001?source=mobile-app&locale=" + locale
    }

    @Test
    fun drawsTheToolbarAndTheJobAdPageOfItsListing() {
        val activity = launch()
        settle { Screen.texts(activity).contains("Job ad") && find<WebView>(activity.window.decorView) != null }

        val webView = find<WebView>(activity.window.decorView)!!
        // The loaded URL adds partialView=false and consentGiven=true to the source and locale
        // that the share link keeps.
        assertEquals(server.api.baseUrl() + "job-ad/1001?partialView=false&source=mobile-app&locale=$locale&consentGiven=true", shadowOf(webView).lastLoadedUrl)
        val session = ServiceLocator.getInstance(SCSessionUtil::class.java)
        // Cookies are looked up under the https form of the stub server's address.
        val cookies = CookieManager.getInstance().getCookie(server.api.baseUrl().replace("http:", "https:"))
        // Both session tokens are set as cookies: AuthCA holds the access token and AuthCARefresh
        // the refresh token, in that order.
        assertEquals("AuthCA=${session.getAccessToken()}; AuthCARefresh=${session.getRefreshToken()}", cookies)
    }

    @Test
    fun sharesTheLoadedListingWithItsPageUrlAndTracksIt() {
        val activity = launch()
        val url = activity.finishPageLoad()

        // The listing loads beside the page; Share answers once it is there.
        assertTrue(settle { click(activity, "Share"); shadowOf(activity).peekNextStartedActivity() != null })

        // The started intent is a chooser, and the send intent it wraps is read from its
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Senior Java Developer", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is "<title> at <company>: <share link> (shared from Job Search)", using the URL
        // finishPageLoad returned.
        assertEquals("Senior Java Developer at Northwind Systems: $url (shared from Job Search)", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(ServiceLocator.getInstance(SCTrackerManager::class.java).records.any { it.startsWith("event Listing Shared") })
    }

    @Test
    fun coverLetterLogsInFirstThenOpensTheGeneratorTitledWithTheEmailOnceTheRefreshedProfileHasOne() {
        val activity = launch(logIn = false)
        activity.finishPageLoad()

        click(activity, "Letter")
        // With no app login, the Letter click starts the login screen for a result instead of the
        // generator.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)

        Api.logIn("ann@example.com")
        // The account is logged in on the server just before, and the login result is then fed
        // back to the screen with the same intent.
        shadowOf(activity).receiveResult(login.intent, 1004, null)
        // A condition that never holds makes settle run the looper for the full second.
        settle(1_000) { false }
        // The profile's e-mail is still blank at this point, so the generator's title is the bare
        // "Cover letter".
        val blankEmail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CoverLetterGeneratorActivity::class.java.name, blankEmail.component?.className)
        assertEquals("Cover letter", blankEmail.getStringExtra("coverLetterTitle"))
        assertEquals(
            JobInfo("1001", "Northwind Systems", "Senior Java Developer", "Build and run backend services in Java and Kotlin on a cloud platform."),
            blankEmail.getSerializableExtra("jobInfo")
        )

        // The expired tokens were refreshed, and with them the user's profile and its e-mail.
        val preferences = ServiceLocator.getInstance(AppPreferences::class.java)
        // Waits until the refreshed profile has stored an e-mail; only after that does a new click
        // put it in the title.
        assertTrue(Screen.idleUntil { preferences.email.isNotBlank() })
        click(activity, "Letter")
        settle(500) { false }
        // With an e-mail known, the title becomes "Cover letter - " followed by that e-mail.
        assertEquals("Cover letter - ann@example.com", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("coverLetterTitle"))
    }

    @Test
    fun aListingThatFailsToLoadShowsTheErrorToast() {
        // An id the stub server has no listing for, so loading it fails.
        launch("no-such-listing")

        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." })
    }

    /**
     * Returns the first view of type T in pre-order, the root included; the reified type lets the
     * safe cast check T at runtime, and null means no such view.
     */
    private inline fun <reified T> find(view: View): T? = views(view).firstNotNullOfOrNull { it as? T }

    /**
     * Flattens the tree in pre-order: the view itself, then each child's subtree in child order,
     * while a view that is not a ViewGroup yields just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    private fun click(activity: Activity, text: String) {
        // contains matches a whole text, not a substring; last picks the final match in pre-order,
        // so a nested clickable wins over a clickable ancestor, and no match throws
        // NoSuchElementException.
        val node = nodes(activity).last { SemanticsActions.OnClick in it.config && texts(it).contains(text) }
        // The action is invoked directly, with no touch event, so hit-testing and layout bounds
        // play no part.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The looper runs for 200 ms afterwards so that the click's immediate effects are applied.
        settle(200) { false }
    }

    /**
     * getOrElseNullable yields null for a node without a Text property, which orEmpty turns into
     * no texts; the list also holds every descendant's texts.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree keeps each node separate, so a button's label may sit on a child node;
        // texts gathers those back up when click matches.
        return all(find<ViewRootForTest>(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Runs the main looper, frames included, until [done] holds or [timeoutMs] passes. */
    private fun settle(timeoutMs: Long = 5_000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, because idleFor advances only Robolectric's looper
        // clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper by 20 ms and runs what falls due, frames
            // included; the short sleep lets background work such as network replies make
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(5)
        }
        // One last check after the deadline, so a condition that became true during the final step
        // is still reported.
        return done()
    }
}
