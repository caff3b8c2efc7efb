/*
 * Hosts the result list in a Compose web view. It fetches the page URL once, then renders the web
 * view and routes each bridge message by its parsed event. Every known event is tracked through
 * the use case first and then forwarded to the matching callback. Impressions and job clicks are
 * forwarded only when they carry a job ad id. Retry and reload are both turned off.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.stepstone.capability.designkit.component.complex.webview.renderWebView
import com.stepstone.resultlist.usecase.ResultListUseCase
import config.WebViewConfig
import di.ServiceLocator
import fy.ResultListEvent
import timber.log.Timber

/**
 * The result list: the result-list page that [ResultListUseCase] names, in the web view. Each bridge
 * message is tracked with its data; a shown job ad reaches onListingSeen, a clicked one onJobClick
 * and the login banner onLoginClick.
 */
class ResultListScreen(private val useCase: ResultListUseCase = ServiceLocator.getInstance(ResultListUseCase::class.java)) {

    @Composable
    fun Content(onListingSeen: (String) -> Unit, onJobClick: (String) -> Unit, onLoginClick: () -> Unit) {
        // Remembered across recompositions; it stays null until the fetch finishes.
        var url by remember { mutableStateOf<String?>(null) }
        // Keyed on Unit, so the fetch runs only once while the composable stays in composition.
        LaunchedEffect(Unit) { url = useCase.fetchResultList().url.toString() }
        // Returns early and draws nothing while the URL is still null.
        val page = url ?: return
        renderWebView(
            config = WebViewConfig(page),
            isFullScreen = true,
            showProgressBar = true,
            options = null,
            allowRetry = false,
            onMessageReceived = { message ->
                val (event, data) = useCase.parseMessage(message)
                when (event) {
                    ResultListEvent.IMPRESSION -> {
                        useCase.trackImpression(data)
                        data.jobAdID?.let(onListingSeen)
                    }
                    ResultListEvent.JOB_CLICK -> {
                        useCase.trackAction(data)
                        data.jobAdID?.let(onJobClick)
                    }
                    ResultListEvent.LOGIN_BANNER_CLICK -> {
                        useCase.trackNavigation(data)
                        onLoginClick()
                    }
                    // parseMessage returns a null event for any message it doesn't recognise; such
                    // messages are only logged, with their event name.
                    null -> Timber.w("Unknown result list message %s", message.eventName)
                }
            },
            onError = { Timber.w("Result list page failed: %s", it) },
            onLoaded = {},
            onReload = {},
            showErrorComposable = true,
            allowReload = false,
        )
    }
}
