/*
 * Drives the bottom navigation activity in Robolectric against a stub server and checks the search
 * tab through its views, its web page and the messages that page posts. Helper webView polls the
 * view tree until some WebView has loaded a URL. Helper post calls the page's JavaScript bridge
 * with a JSON message and drains the main looper, so the navigation, preference writes and
 * tracking that follow are visible. Preferences from the service locator seed state before launch
 * and also record what the page caused.
 */
package com.stepstone.base.screen.searchresult

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.repository.AppPreferences
import com.stepstone.base.R
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.screen.searchresult.fragment.container.SearchResultParentFragment
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.capability.designkit.component.complex.webview.WEB_VIEW_BRIDGE
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import com.stepstone.feature.login.presentation.view.LoginActivity
import com.stepstone.feature.resultlist.presentation.HarmonizedResultListFragment
import di.ServiceLocator
import extras.ListingActivityExtrasModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.Screen
import testutil.StubServer

/** The launcher's search tab: the search results screen, its toolbar, its list page and what the page leads to. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsScreenTest {

    @get:Rule
    val server = StubServer()

    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java)

    @Test
    fun theSearchTabShowsItsToolbarTheListPageAndTheTopRecentSearchCount() {
        // The stored recent search, with 7 offers, keywords developer and location Berlin,
        // supplies the count and the URL path checked below.
        preferences.putString(
            "recentSearches",
            """[{"id":3,"searchCriteria":{"keywords":"developer","locationName":"Berlin"},"offersCount":7}]"""
        )
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.bottom_navigation_content) as SearchResultParentFragment

        // The count arrives asynchronously, so the test waits until it is set before reading it.
        assertTrue(Screen.idleUntil { fragment.offersCount != null })
        assertEquals(7, fragment.offersCount)
        assertEquals(SCSearchResultsScreenEntryPoint.SearchTab, fragment.requireArguments().getParcelable<SCSearchResultsScreenEntryPoint>("entryPoint"))
        val toolbar = activity.findViewById<Toolbar>(R.id.search_result_toolbar_view)
        assertEquals(View.VISIBLE, toolbar.visibility)
        // The toolbar must be the first child of its container.
        assertEquals(toolbar, activity.findViewById<View>(R.id.search_result_toolbar_container).let { (it as ViewGroup).getChildAt(0) })
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.sc_fragment_search_result_list_fragment_container) is HarmonizedResultListFragment)

        // The page URL must point at the stub server, with a path built from the recent search's
        // keywords and location, a radius of 30, consent given and a non-empty locale.
        val url = Uri.parse(shadowOf(webView(activity)).lastLoadedUrl)
        assertEquals(Uri.parse(server.api.baseUrl()).authority, url.authority)
        assertEquals("/jobs/developer/in-berlin", url.path)
        assertEquals("30", url.getQueryParameter("radius"))
        assertEquals("true", url.getQueryParameter("consentGiven"))
        assertTrue(url.getQueryParameter("locale").orEmpty().isNotEmpty())
        // Fetching the URL shows that the stub page lists a job and names the resultListJobClick
        // message it posts.
        val page = java.net.URL(url.toString()).readText()
        assertTrue(page.contains("Senior Java Developer") && page.contains("resultListJobClick"))
    }

    @Test
    fun aJobClickedOnThePageOpensItsListingMarkedSeenAndTrackedAndTheBannerOpensTheLogin() {
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val webView = webView(activity)

        post(webView, """{"eventName":"resultListJobClick","data":{"jobAdID":"1001","whatText":"developer","whereText":"Berlin"}}""")

        // The click must start the listing for a result with request code 1, with the job ad ID as
        // the listing server id.
        val listing = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ListingActivity::class.java.name, listing.intent.component?.className)
        assertEquals(1, listing.requestCode)
        assertEquals("1001", (listing.intent.getSerializableExtra("listingActivityExtrasModel") as ListingActivityExtrasModel).listingServerId)
        // The listing is marked seen asynchronously, so the test waits for listingSeen.1001.
        assertTrue(Screen.idleUntil { preferences.getBoolean("listingSeen.1001", false) })
        val records = ServiceLocator.getInstance(SCTrackerManager::class.java).records
        assertTrue(records.contains("event Result List Action {jobAdID=1001, whatText=developer, whereText=Berlin}"))
        // Tracking must record the event with the message's data fields, plus an app indexing page
        // view that names the job.
        assertTrue(records.any { it.startsWith("page view App Indexing View") && "1001" in it })

        // Clearing the queue of started activities makes the next check see only the banner's
        // launch.
        shadowOf(activity).clearNextStartedActivities()
        post(webView, """{"eventName":"resultListLoginBannerClick","data":{}}""")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // An unknown event name must start nothing.
        post(webView, """{"eventName":"somethingElse"}""")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun afterAnotherSearchTheFirstSeenListingIsSkippedOnceAndLaterOnesAreMarked() {
        // A non-zero state code is expected to make the first job click skip marking its listing
        // seen and then reset the code to "0", so 1001 stays unseen while 1002 is marked.
        preferences.putString("searchResultsStateCode", "42")
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val webView = webView(activity)

        post(webView, """{"eventName":"resultListJobClick","data":{"jobAdID":"1001"}}""")
        post(webView, """{"eventName":"resultListJobClick","data":{"jobAdID":"1002"}}""")

        assertTrue(Screen.idleUntil { preferences.getBoolean("listingSeen.1002", false) })
        assertFalse(preferences.getBoolean("listingSeen.1001", false))
        assertEquals("0", preferences.getString("searchResultsStateCode", ""))
    }

    private fun post(webView: WebView, json: String) {
        // The bridge's class is not referenced here, so postMessage is looked up and invoked by
        // reflection with the JSON string.
        val bridge = shadowOf(webView).getJavascriptInterface(WEB_VIEW_BRIDGE)
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, json)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun webView(activity: android.app.Activity): WebView {
        // Compose draws on frames, so the clock moves on while waiting.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // A WebView counts only once it has loaded a URL, since the page may not be set yet
            // when the view first appears.
            find(activity.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null }?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("No result-list page was loaded")
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when there
     * is none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
