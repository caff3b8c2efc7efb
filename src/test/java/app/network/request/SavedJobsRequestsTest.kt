/*
 * Saves a listing, reads the saved jobs, deletes the listing and reads again, all against the
 * StubServer rule after logging in. Saving and listing go through the factory. The delete is built
 * directly with a holder that pairs the search locale with the harmonised host component instead
 * of the default one.
 */
package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api.execute
import testutil.Api.logIn
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SavedJobsRequestsTest {

    @get:Rule
    val server = StubServer()

    @Test
    fun savesListsAndDeletesASavedJob() {
        logIn()
        // Looked up once inside the test, after logIn, rather than through a property getter as in
        // the other request tests.
        val factory = ServiceLocator.getInstance(SCRequestFactory::class.java)
        val harmonised = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(HarmonisedHostRequestComponent::class.java)
        )

        execute(factory.createFavouriteSaveRequest(Favourite("1001")))
        assertEquals(listOf("1001"), execute(factory.createSavedJobsRequest()).data?.jobs)

        // The saved job is removed by the same listing id, 1001, that was saved, and the list read
        // afterwards is expected to be empty, not null.
        execute(DeleteSavedJobRequest(harmonised, "1001"))
        assertEquals(emptyList<String>(), execute(factory.createSavedJobsRequest()).data?.jobs)
    }
}
