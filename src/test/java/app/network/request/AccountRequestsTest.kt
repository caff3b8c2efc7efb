/*
 * Runs the account requests against a stub server under Robolectric, each through Api.execute with
 * requests from the shared request factory. The first test follows one user through an email
 * check, login, profile naming, a login-flow trigger and two token refreshes. The second registers
 * a user, checks that a repeated registration is refused, logs in socially and reads the session
 * settings. The stub server also records which emails started a login flow, and the assertions
 * read that record.
 */
package app.network.request

import app.repository.AppPreferences
import app.repository.LoginMethodStore
import com.stepstone.base.api.StatusData
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import errors.RequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest {

    /**
     * A JUnit rule, so a fresh stub server wraps each test.
     */
    @get:Rule
    val server = StubServer()
    /**
     * A getter, so the factory is looked up again on every use.
     */
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Test
    fun statusActivationProfileMagicLinkLoginAndTokenRefresh() {
        // Before login, the email check reports that the address does not exist.
        assertEquals(false, Api.execute(factory.createEmailVerifyRequest("ann@example.com")).data?.exists)
        Api.logIn()
        Api.execute(factory.createSecretHashRequest("secret-hash"))
        // After login and the secret-hash request, the same check returns a StatusData with both
        // flags true.
        assertEquals(StatusData("ann@example.com", true, true), Api.execute(factory.createEmailVerifyRequest("ann@example.com")).data)

        Api.execute(factory.createNameRequest("Ann", "Lee"))
        val profile = Api.execute(factory.createUserProfileRequest()).data
        assertEquals(listOf("ann@example.com", "Ann", "Lee"), listOf(profile?.email, profile?.firstName, profile?.lastName))

        Api.execute(factory.createTriggerLoginFlowRequest("ann+jobs@example.com"))
        // The stub server records each email that started a login flow.
        assertEquals(listOf("ann+jobs@example.com"), server.api.loginFlowEmails())

        val session = ServiceLocator.getInstance(SCSessionUtil::class.java)
        val refreshed = Api.execute(factory.createRefreshTokensRequest())
        // A refresh yields an access token different from the one the session holds.
        assertNotEquals(session.getAccessToken(), refreshed.accessToken)
        // Refreshing again with the refreshed token must still resolve to the profile's user id.
        val again = Api.execute(factory.createRefreshTokensWithTokenRequest(refreshed.refreshToken!!, true))
        assertEquals(profile?.id, again.userId)
    }

    @Test
    fun registrationSocialLoginAndTheSessionsSettings() {
        val profile = Api.execute(factory.createRegistrationRequest("bo@example.com", "Bo", "Ek", "DEFAULT")).data
        assertEquals(listOf("bo@example.com", "Bo", "Ek"), listOf(profile?.email, profile?.firstName, profile?.lastName))
        // Registration alone starts a login flow for the new address.
        assertEquals(listOf("bo@example.com"), server.api.loginFlowEmails())
        val again = runCatching { Api.execute(factory.createRegistrationRequest("bo@example.com", "Bo", "Ek", "DEFAULT")) }
        // A second registration with the same email fails, and the failure's cause is a
        // RequestException with status 409.
        assertEquals(409, (again.exceptionOrNull()?.cause as RequestException).getStatusCode())

        val tokens = Api.execute(factory.createSocialLoginRequest("google", "bo@example.com"))
        assertEquals(profile?.id, tokens.userId)
        // Stores the social login's tokens and the default login method in the session before the
        // settings request, whose user id is checked next.
        ServiceLocator.getInstance(SCSessionUtil::class.java).apply {
            saveLoginHint(tokens.accessToken!!)
            saveLoginIdentifier(tokens.refreshToken!!)
            saveLoginMethod(LoginMethodStore.LoginMethod.DEFAULT)
        }
        val settings = Api.execute(factory.createSessionSettingsRequest()).data!!
        // The settings echo the user's id and the locale from app preferences, with an expiry
        // greater than zero.
        assertEquals(listOf(profile?.id, ServiceLocator.getInstance(AppPreferences::class.java).locale), listOf(settings.userId, settings.locale))
        assertTrue(settings.expiresIn > 0)
    }
}
