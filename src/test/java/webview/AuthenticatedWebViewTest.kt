/*
 * Checks AuthenticatedWebViewComponent against the stub server under Robolectric. Before the page
 * loads, the harmonised token must be written as a secure cookie and the legacy session logged out
 * for that page. Cookies the page changes must be copied back into token storage, and bridge
 * messages must reach the callback. A failed logout, a missing session and a server error must
 * each show their sheet, with Retry where it applies. Each test seeds the session, mounts the
 * component with show, then polls with settleFor while webView and click search the view and
 * Compose semantics trees.
 */
package webview

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import apiserver.ApiServer
import app.repository.AppPreferences
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.AuthenticatedWebViewViewModel
import com.stepstone.capability.designkit.component.complex.webview.Bridge
import com.stepstone.capability.designkit.component.complex.webview.WEB_VIEW_BRIDGE
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.capability.network.api.token.TokenStorage
import config.WebViewConfig
import config.WebViewErrorMessage
import di.ServiceLocator
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import token.TokenType

@RunWith(RobolectricTestRunner::class)
class AuthenticatedWebViewTest {

    @get:Rule
    val server = StubServer()

    private val strings = WebViewErrorMessage("Retry", "Connection lost", "Server error", "Not found")
    /**
     * A getter rather than a stored value, because server.api is only set when the rule's before
     * runs, which is after field initialisers.
     */
    private val pageUrl get() = server.api.baseUrl() + "job-ad/1001"
    /**
     * Every message the component passes to onMessageReceived, in arrival order.
     */
    private val received = mutableListOf<WebViewMessage>()

    @Test
    fun theHarmonisedSessionIsWrittenBeforeTheLoadAndChangedCookiesAreCopiedBack() {
        // Seeds the harmonised token the component needs; without one the page ends up as not
        // found, as withoutAHarmonisedSessionThePageIsNotFound shows.
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveHarmonizedAuthorizationToken("auth-1", 60_000)
        val activity = show()

        val webView = settleFor { webView(activity) }!!
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        // Exactly one legacy logout is recorded, with the page URL as its journeyPoint.
        assertEquals(listOf(pageUrl), server.api.logouts())
        val host = "http://127.0.0.1:${server.api.port()}"
        val cookies = CookieManager.getInstance()
        // The cookie is readable for the https form of the host but not for plain http, which
        // shows it was written with the Secure flag.
        assertEquals("AuthCA=auth-1", cookies.getCookie(host.replace("http:", "https:")))
        assertNull("written secure", cookies.getCookie(host))

        // The page renews the session; only the token that storage already holds is copied back.
        cookies.setCookie(host, "AuthCA=auth-2")
        cookies.setCookie(host, "AuthCARefresh=refresh-2")
        // Calling onPageFinished by hand plays the part of the page finishing its load, which is
        // when changed cookies are read back.
        shadowOf(webView).webViewClient.onPageFinished(webView, pageUrl)
        // Polls until storage holds the renewed token, since the copy may complete on a later
        // looper turn.
        settleFor { token(TokenType.HARMONIZED_AUTHORIZATION)?.takeIf { it == "auth-2" } }
        assertEquals("auth-2", token(TokenType.HARMONIZED_AUTHORIZATION))
        assertNull(token(TokenType.HARMONIZED_REFRESH))

        (shadowOf(webView).getJavascriptInterface(WEB_VIEW_BRIDGE) as Bridge).postMessage("""{"eventName":"jobAdOpenLogin","data":{"from":"save"}}""")
        settleFor { received.firstOrNull() }
        assertEquals(listOf(WebViewMessage("jobAdOpenLogin", mapOf("from" to "save"))), received)
    }

    @Test
    fun aFailedLogoutShowsConnectionLostAndRetryLoadsThePage() {
        val preferences = ServiceLocator.getInstance(AppPreferences::class.java)
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveHarmonizedAuthorizationToken("auth-1", 60_000)
        val live = server.api.baseUrl()
        // Starting and at once stopping a server yields a base URL where nothing listens, so the
        // logout fails with a connection error. The page URL still points at the live server.
        preferences.putString("hostPref", ApiServer.start(0).also { it.stop() }.baseUrl())
        val activity = show(live + "job-ad/1001")

        // takeIf turns the check into a value that settleFor can poll; null after five seconds
        // fails the assertion.
        assertTrue(settleFor { "Connection lost".takeIf { it in Screen.texts(activity) } } != null)
        assertTrue("Retry" in Screen.texts(activity))
        assertNull(webView(activity))

        // Restoring the live host before Retry lets the retried logout succeed and the page load.
        preferences.putString("hostPref", live)
        click(activity, "Retry")
        val webView = settleFor { webView(activity) }!!
        assertEquals(live + "job-ad/1001", shadowOf(webView).lastLoadedUrl)
        assertFalse("Connection lost" in Screen.texts(activity))
    }

    @Test
    fun withoutAHarmonisedSessionThePageIsNotFound() {
        val activity = show()

        assertTrue(settleFor { "Not found".takeIf { it in Screen.texts(activity) } } != null)
        assertFalse("Retry" in Screen.texts(activity))
        assertNull(webView(activity))
    }

    @Test
    fun aServerErrorOfThePageShowsItsSheetWithRetry() {
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveHarmonizedAuthorizationToken("auth-1", 60_000)
        val activity = show()
        val webView = settleFor { webView(activity) }!!

        // Delivers a 503 for the main-frame page request, as the web view client would receive it.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request(pageUrl), WebResourceResponse("text/html", "utf-8", 503, "Unavailable", null, null))
        assertTrue(settleFor { "Server error".takeIf { it in Screen.texts(activity) } } != null)

        click(activity, "Retry")
        // The web view is searched for again after Retry instead of reusing the earlier reference.
        assertEquals(pageUrl, shadowOf(settleFor { webView(activity) }!!).lastLoadedUrl)
        assertFalse("Server error" in Screen.texts(activity))
    }

    private fun show(url: String = pageUrl): Activity {
        val model = ServiceLocator.getInstance(AuthenticatedWebViewViewModel::class.java)
        // A plain ComponentActivity hosts the component; setup takes it to the resumed state
        // before the content is set.
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent {
                AuthenticatedWebViewComponent(
                    model = model,
                    webViewConfig = WebViewConfig(url),
                    webViewErrorMessage = strings,
                    url = url,
                    onMessageReceived = { received += it },
                )
            }
        }
    }

    /**
     * Blocks on the storage call so the test can read the token synchronously; null when no token
     * of that type is stored.
     */
    private fun token(type: TokenType) = runBlocking { ServiceLocator.getInstance(TokenStorage::class.java).getToken(type)?.token }

    /**
     * A fixed GET request for url in the main frame, with no redirect, no gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun webView(activity: Activity): WebView? = find(activity.window.decorView)

    /**
     * Depth-first search in child order; the first WebView found wins, and null means there is
     * none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun click(activity: Activity, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap(::texts)
        // The Compose root is the first ViewRootForTest under the decor view; the !! fails the
        // test when no Compose content is present.
        val root = compose(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // all lists parents before their children, so last picks the innermost clickable node
        // whose texts include text. That gives, for example, a Retry button over an enclosing
        // clickable sheet. Its OnClick action is then invoked directly, without hit testing.
        all(root).last { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }

    /** Runs the main looper, frames included, until [value] gives something or five seconds pass. */
    private fun <T> settleFor(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // idleFor also advances Robolectric's clock by 20 ms, so delayed posts and Compose
            // frames run, not only messages already due. The wall-clock deadline covers server
            // replies from other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(5)
        }
        // One last try after the deadline, so a value that appeared during the final sleep is
        // still returned.
        return value()
    }
}
