package app.network.request

import apiserver.ApiServer
import app.repository.AppPreferences
import com.stepstone.base.api.StatusData
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest {

    private val server = ApiServer.start(0)
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Before
    fun pointAppAtServer() = ServiceLocator.getInstance(AppPreferences::class.java).putString("hostPref", server.baseUrl())

    @After
    fun stop() = server.stop()

    @Test
    fun statusActivationProfileMagicLinkLoginAndTokenRefresh() {
        assertEquals(false, Api.execute(factory.createEmailVerifyRequest("ann@example.com")).data?.exists)
        Api.logIn()
        Api.execute(factory.createSecretHashRequest("secret-hash"))
        assertEquals(StatusData("ann@example.com", true, true), Api.execute(factory.createEmailVerifyRequest("ann@example.com")).data)

        Api.execute(factory.createNameRequest("Ann", "Lee"))
        val profile = Api.execute(factory.createUserProfileRequest()).data
        assertEquals(listOf("ann@example.com", "Ann", "Lee"), listOf(profile?.email, profile?.firstName, profile?.lastName))

        Api.execute(factory.createEmailRequest("ann+jobs@example.com"))
        assertEquals(listOf("ann+jobs@example.com"), server.loginFlowEmails())

        val session = ServiceLocator.getInstance(SCSessionUtil::class.java)
        val refreshed = Api.execute(factory.createRefreshTokensRequest())
        assertNotEquals(session.getAccessToken(), refreshed.accessToken)
        val again = Api.execute(factory.createRefreshTokensWithTokenRequest(refreshed.refreshToken!!, true))
        assertEquals(profile?.id, again.userId)
    }
}
