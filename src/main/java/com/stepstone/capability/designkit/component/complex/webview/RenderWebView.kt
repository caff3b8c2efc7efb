/*
 * Hosts an Android WebView inside Compose and links the two both ways. The WebView's client
 * callbacks write Compose state (progress, title), which drives the title text and the loading
 * bar, while page events flow out through Bridge and Client to the caller's callbacks. The WebView
 * is built once in AndroidView's factory; later recompositions only run the update block, which
 * uses the view's tag to decide whether to load config.url. NestedScrollWebView routes every touch
 * through NestedScrollTouchHandler.
 */
package com.stepstone.capability.designkit.component.complex.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.nestedscroll.NestedScrollTouchHandler
import app.web.UrlOverrideHandler
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import config.WebViewConfig
import errors.WebViewErrorType
import loading.LoadingIndicator
import loading.LoadingIndicatorConfig
import options.WebViewOptions
import org.json.JSONObject

/** The name the page reaches the app's bridge by: `window.WebViewBridge.postMessage(json)`. */
const val WEB_VIEW_BRIDGE = "WebViewBridge"

/**
 * An Android web view that loads [config]'s page with its user agent. The page's bridge messages
 * ({"eventName": …, "data": {…}}) reach [onMessageReceived] on the main thread; each finished page
 * reaches [onLoaded], and a failed main page [onError]. Links that are not for the web view go to
 * another app. A render with [allowRetry] is a retry: [onReload] is told once it has loaded again.
 * With [allowReload], a new page in [config] is loaded; without it, only the first one.
 */
@Composable
fun renderWebView(
    config: WebViewConfig,
    isFullScreen: Boolean,
    showProgressBar: Boolean,
    options: WebViewOptions?,
    allowRetry: Boolean,
    onMessageReceived: (WebViewMessage) -> Unit,
    onError: (WebViewErrorType) -> Unit,
    onLoaded: (String?) -> Unit,
    onReload: () -> Unit,
    showErrorComposable: Boolean,
    allowReload: Boolean,
) {
    // Null options fall back to a default WebViewOptions.
    val settings = options ?: WebViewOptions()
    // The clients are built once in the factory, but because they read these delegates they always
    // call the newest callbacks passed in.
    val currentOnMessage by rememberUpdatedState(onMessageReceived)
    val currentOnError by rememberUpdatedState(onError)
    val currentOnLoaded by rememberUpdatedState(onLoaded)
    // Starts at 0, so the loading bar shows before the first page reports progress.
    var progress by remember { mutableIntStateOf(0) }
    var title by remember { mutableStateOf("") }

    // LaunchedEffect(Unit) runs onReload once each time this branch enters composition, that is on
    // a first render with allowRetry true or when it turns true again, never on ordinary
    // recompositions.
    if (allowRetry) {
        LaunchedEffect(Unit) { onReload() }
    }

    // In full screen the column fills the screen; otherwise only its width is fixed and its height
    // follows the content.
    Column(if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) {
        if (settings.showToolbar) {
            BasicText(title, Modifier.fillMaxWidth().padding(16.dp))
        }
        // Shown while progress is below 100; onPageStarted sets it back to 0, so each new page
        // brings the bar back.
        if (showProgressBar && progress < 100) {
            LoadingIndicator(Modifier.fillMaxWidth(), LoadingIndicatorConfig())
        }
        Box {
            AndroidView(
                modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
                factory = { context ->
                    NestedScrollWebView(context).apply {
                        // Inside apply, this.settings is the WebView's WebSettings and bare
                        // settings is the WebViewOptions, so each line copies one option onto the
                        // view.
                        this.settings.javaScriptEnabled = settings.isJavaScriptEnabled
                        this.settings.domStorageEnabled = true
                        this.settings.allowFileAccess = settings.allowFileAccess
                        // With caching off, LOAD_NO_CACHE sends every load to the network.
                        this.settings.cacheMode = if (settings.isCacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
                        // Registered here, before update's first loadUrl, so the first page can
                        // already find the bridge object.
                        addJavascriptInterface(Bridge { currentOnMessage(it) }, WEB_VIEW_BRIDGE)
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView, newProgress: Int) {
                                // Runs on the main thread; writing Compose state here recomposes
                                // the loading bar.
                                progress = newProgress
                            }

                            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                                title = pageTitle.orEmpty()
                            }
                        }
                        webViewClient = Client(
                            onLoaded = { currentOnLoaded(it) },
                            onError = { type ->
                                // The failed page is not shown under the error sheet.
                                if (showErrorComposable) visibility = View.INVISIBLE
                                currentOnError(type)
                            },
                            onStarted = { progress = 0 },
                        )
                    }
                },
                update = { webView ->
                    config.userAgent?.let { webView.settings.userAgentString = it }
                    if (webView.tag == null || allowReload && webView.tag != config.url) {
                        // The tag records the last URL loaded, and && binds tighter than ||. The
                        // first update always loads. Later, with allowReload, tag A and url B
                        // loads B, while the same URL does not reload; without allowReload the
                        // first URL stays.
                        webView.tag = config.url
                        webView.loadUrl(config.url)
                    }
                },
            )
            // Drawn after the web view inside the Box, so the overlay sits on top of it.
            settings.overlay?.content?.invoke()
        }
    }
}

/** The page's messages, handed to the main thread (public: the web view calls it by reflection). */
class Bridge(private val onMessage: (WebViewMessage) -> Unit) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        // The WebView calls this on a background thread, which is why the message is posted to the
        // main looper below. Malformed JSON or a missing eventName throws JSONException here, and
        // nothing is posted.
        val json = JSONObject(message)
        // optJSONObject gives null when data is absent or not an object. Values are coerced to
        // text, so {"id": 7} becomes {"id": "7"}.
        val data = json.optJSONObject("data")?.let { dataJson -> dataJson.keys().asSequence().associateWith { dataJson.getString(it) } }
        val webViewMessage = WebViewMessage(json.getString("eventName"), data)
        main.post { onMessage(webViewMessage) }
    }
}

/**
 * Forwards WebView events to plain lambdas, so it holds no Compose state of its own.
 */
private class Client(
    private val onLoaded: (String?) -> Unit,
    private val onError: (WebViewErrorType) -> Unit,
    private val onStarted: () -> Unit,
) : WebViewClient() {
    private val urlHandler = UrlOverrideHandler()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning false lets this web view load the URL itself; returning true after openUrl
        // keeps it from loading here.
        if (!urlHandler.shouldOverrideUrl(url)) return false
        urlHandler.openUrl(view, url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = onStarted()

    /**
     * The reported URL is the finished page's, which can differ from config.url after a redirect.
     */
    override fun onPageFinished(view: WebView, url: String?) = onLoaded(url)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of sub-resources such as images are ignored; only the main document reports an
        // error.
        if (!request.isForMainFrame) return
        onError(
            when (error.errorCode) {
                // These WebViewClient codes mean the network was unreachable; any other code, such
                // as ERROR_BAD_URL, counts as a server error.
                ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> WebViewErrorType.INTERNET_CONNECTION_LOST
                else -> WebViewErrorType.SERVER_ERROR
            }
        )
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (!request.isForMainFrame) return
        // Only 404 and 5xx are reported; statuses such as 401 or 403 call nothing.
        when {
            errorResponse.statusCode == 404 -> onError(WebViewErrorType.ERROR_NOT_FOUND)
            errorResponse.statusCode >= 500 -> onError(WebViewErrorType.SERVER_ERROR)
        }
    }
}

/** A web view that lets its scrolling parent move first while the page is at its top. */
@SuppressLint("ViewConstructor")
private class NestedScrollWebView(context: Context) : WebView(context) {
    private val touchHandler = NestedScrollTouchHandler(this)

    init {
        isNestedScrollingEnabled = true
    }

    /**
     * Each event goes to the touch handler, which is handed WebView's own onTouchEvent to call
     * with the event it tracked.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        touchHandler.onTouchEvent(event) { _, tracked -> super.onTouchEvent(tracked) }
}
