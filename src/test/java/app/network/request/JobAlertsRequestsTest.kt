package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

/** Job agents on the default host; alerts and the installation on the push host. */
@RunWith(RobolectricTestRunner::class)
class JobAlertsRequestsTest {

    @get:Rule
    val server = StubServer()
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)
    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java)

    @Test
    fun listsAndDeletesJobAgentsAndTouchesAndDeletesAlertsOfTheInstallation() {
        Api.logIn("sam@example.com")
        val holder = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        )
        fun agents() = Api.execute(GetJobAlertsRequest(holder)).data?.jobAgents?.map { it.id }
        assertEquals(listOf("ja-1", "ja-2"), agents())
        Api.execute(DeleteJobAlertRequest(holder, "ja-2"))
        assertEquals(listOf("ja-1"), agents())

        preferences.setPushToken("installation-1")
        Api.execute(factory.createPushRegistrationRequest("push-token-1"))
        assertNull(Api.execute(factory.createAlertDeleteRequest("ja-1")).errors())
        assertNull(Api.execute(factory.createAlertRequest("ja-1")).errors())
        assertEquals(emptyList<String>(), agents())
    }
}
