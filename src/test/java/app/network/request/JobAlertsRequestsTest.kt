/*
 * Checks job agents and e-mail alerts against the StubServer rule. The first test lists and
 * deletes agents with requests built on a locale-and-default-host holder. It then stores a push
 * token in AppPreferences and registers for push before touching and deleting an alert through the
 * factory, expecting the agent list to end up empty. The second test creates one alert before
 * logging in and one after, and checks that only the second is active. It then updates the first
 * with new criteria and compares each agent's matching count with a separately requested listings
 * count.
 */
package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.api.AlertApi
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import di.ServiceLocator
import errors.RequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    /**
     * Read through a getter like the factory, so setPushToken below writes to whatever
     * AppPreferences instance ServiceLocator holds at that moment.
     */
    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java)

    @Test
    fun listsAndDeletesJobAgentsAndTouchesAndDeletesAlertsOfTheInstallation() {
        Api.logIn("sam@example.com")
        val holder = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        )
        // A local function so the list can be read again after each change; it maps agents to
        // their ids and gives null if the response has no data.
        fun agents() = Api.execute(GetJobAlertsRequest(holder)).data?.jobAgents?.map { it.id }
        assertEquals(listOf("ja-1", "ja-2"), agents())
        Api.execute(DeleteJobAlertRequest(holder, "ja-2"))
        assertEquals(listOf("ja-1"), agents())

        // The push token is stored before the registration and the alert requests that follow, so
        // all of them run with it already set.
        preferences.setPushToken("installation-1")
        Api.execute(factory.createPushRegistrationRequest("push-token-1"))
        // A null errors() is the success check here; the response body itself is not inspected.
        assertNull(Api.execute(factory.createAlertLastInteractionRequest("ja-1")).errors())
        assertNull(Api.execute(factory.createJobAlertDeleteRequest("ja-1")).errors())
        // Deleting ja-1 as an alert is expected to remove it from the job-agent list as well,
        // leaving that list empty rather than null.
        assertEquals(emptyList<String>(), agents())
    }

    @Test
    fun createsAnInactiveAndAnActiveEmailAlertAndUpdatesOne() {
        val javaInBerlin = SearchCriteriaModel(keywords = "java", rangeMax = 30, locationIds = listOf("berlin"))
        // Created before any login, with the address given in the request, this agent is expected
        // to come back inactive; single() fails unless the response holds exactly one agent.
        val inactive = Api.execute(factory.createAlertCreateRequest(AlertApi(javaInBerlin, "Java", "ann@example.com"))).data!!.jobAgents!!.single()
        Api.logIn("ann@example.com")
        val active = Api.execute(factory.createActiveEmailAlertRequest(ActiveEmailAlertApi(SearchCriteriaModel(categoryIds = listOf("sales")), "Sales")))
            .data!!.jobAgents!!.single()
        assertEquals(listOf(false, true), listOf(inactive.active, active.active))
        assertTrue(inactive.matchingListings > 0)

        val itNearBerlin = SearchCriteriaModel(rangeMin = 20, rangeMax = 40, categoryIds = listOf("it"), locationIds = listOf("berlin"))
        // The update passes null for the e-mail, the first agent's id and two locale strings, and
        // replaces the criteria with a 20 to 40 range, the it category and berlin.
        val update = factory.createAlertUpdateRequest(AlertApi(itNearBerlin, "IT", null), inactive.id!!, "de", "de")
        assertNull(Api.execute(update).errors())
        val agents = Api.execute(GetJobAlertsRequest(RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        ))).data!!.jobAgents!!.associate { it.id to it.matchingListings }
        val count = Api.execute(factory.createListingsCountRequest(itNearBerlin)).data!!.count
        assertEquals(1, count)
        // After the update, the first agent's matching count must equal the fresh count of 1 for
        // the new criteria, while the second agent keeps the count it was created with.
        assertEquals(mapOf(inactive.id to count, active.id to active.matchingListings), agents)

        // An e-mail value that is not an address is expected to be refused with status 400, read
        // from the RequestException wrapped as the cause.
        val refused = runCatching { Api.execute(factory.createAlertCreateRequest(AlertApi(javaInBerlin, "Java", "no address"))) }
        assertEquals(400, (refused.exceptionOrNull()?.cause as RequestException).getStatusCode())
    }
}
