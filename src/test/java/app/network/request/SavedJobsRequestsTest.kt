package app.network.request

import android.app.Application
import api.payload.HarmonisedSavedJobsRequest
import app.repository.AppPreferences
import auth.AuthorizationRequest
import apiserver.ApiServer
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.manager.SCRequestExecutorProvider
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.SCUrlBuilder
import components.RequestComponentsHolder
import di.ServiceLocator
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Screen

@RunWith(RobolectricTestRunner::class)
class SavedJobsRequestsTest {

    private val server = ApiServer.start(0)
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun pointAppAtServer() {
        ServiceLocator.getInstance(AppPreferences::class.java).putString("hostPref", server.baseUrl())
    }

    @After
    fun stop() {
        background.shutdownNow()
        server.stop()
    }

    @Test
    fun savesListsAndDeletesASavedJob() {
        val locale = ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java)
        val tokens = blocking(AuthorizationRequest(RequestComponentsHolder(locale, ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)), "ann@example.com", "secret", "DEFAULT"))
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveLoginHint(tokens.accessToken!!)
        val harmonised = RequestComponentsHolder(locale, ServiceLocator.getInstance(HarmonisedHostRequestComponent::class.java))

        blocking(SaveJobRequest(harmonised, Favourite("1001")))
        val saved = blocking<HarmonisedSavedJobsRequest, HarmonisedSavedJobsRequest>(GetSavedJobsRequest(harmonised))
        assertEquals(listOf("1001"), saved.data?.jobs)

        blocking(DeleteSavedJobRequest(harmonised, "1001"))
        assertEquals(emptyList<String>(), blocking<HarmonisedSavedJobsRequest, HarmonisedSavedJobsRequest>(GetSavedJobsRequest(harmonised)).data?.jobs)
    }

    /** Runs [request] blocking on a background thread, as the app does, while the main looper delivers. */
    private fun <B, V> blocking(request: ManagedRequest<B, V, *>): B {
        @Suppress("UNCHECKED_CAST")
        val managed = request as ManagedRequest<B, V, com.stepstone.base.network.generic.SCResponseJsonRequest.JsonVolleyRequest<V>>
        val url = ServiceLocator.getInstance(SCUrlBuilder::class.java).buildUrl(request)
        val provider = ServiceLocator.getInstance(SCRequestExecutorProvider::class.java)
        val result = background.submit<B> { provider.getExecutor(managed).execute(url, managed) }
        Screen.idleUntil { result.isDone }
        return result.get()
    }
}
