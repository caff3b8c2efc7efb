package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.api.StatusData
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest {

    @get:Rule
    val server = StubServer()
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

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
        assertEquals(listOf("ann+jobs@example.com"), server.api.loginFlowEmails())

        val session = ServiceLocator.getInstance(SCSessionUtil::class.java)
        val refreshed = Api.execute(factory.createRefreshTokensRequest())
        assertNotEquals(session.getAccessToken(), refreshed.accessToken)
        val again = Api.execute(factory.createRefreshTokensWithTokenRequest(refreshed.refreshToken!!, true))
        assertEquals(profile?.id, again.userId)
    }
}
