/*
 * Exercises GraphQL-backed profile changes on the StubServer rule. Responses are read with data()
 * and errors(), and a null errors() counts as success. The first test creates a job title and a
 * job location, reads them back as id and value pairs, and deletes both. The second creates two
 * educations and updates one, then deletes one by id and finally all, using update attempts to
 * probe which ids still exist.
 */
package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.network.factory.SCRequestFactory
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

/** Work preferences over GraphQL; work experiences and languages are in UserProfileRepositoriesTest. */
@RunWith(RobolectricTestRunner::class)
class WorkPreferencesRequestsTest {

    @get:Rule
    val server = StubServer()
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Test
    fun createsListsAndDeletesJobTitlesAndLocations() {
        Api.logIn()
        val titleId = Api.execute(factory.createJobTitleCreateRequest("Java Developer")).data()!!.jobTitleId.id
        val locationId = Api.execute(factory.createJobLocationRequest("Berlin")).data()!!.jobLocationId.id
        // Returns a two-element list, titles then locations, each as id and value pairs, or null
        // when the profile or its work preferences are absent.
        fun preferences() = Api.execute(factory.createWorkPreferencesRequest()).data()?.profile?.workPreferences
            ?.let { listOf(it.jobTitles?.map { t -> t.id to t.value }, it.jobLocations?.map { l -> l.id to l.value }) }
        assertEquals(listOf(listOf(titleId to "Java Developer"), listOf(locationId to "Berlin")), preferences())

        Api.execute(factory.createJobTitleDeleteRequest(titleId))
        Api.execute(factory.createJobLocationDeleteRequest(locationId))
        // After both deletes, each list is expected to be empty rather than null.
        assertEquals(listOf(emptyList<Pair<Int, String>>(), emptyList()), preferences())
    }

    @Test
    fun educationsAreCreatedUpdatedAndDeletedOneOrAll() {
        Api.logIn()
        val school = SCEducationItemModel(schoolName = "TU Berlin", degree = "MSc", startDate = "2015-10", endDate = "2017-09")
        val first = Api.execute(factory.createEducationRequest(school)).data()!!.id
        val second = Api.execute(factory.createEducationRequest(school.copy(schoolName = "FU Berlin"))).data()!!.id
        assertNull(Api.execute(factory.createEducationUpdateRequest(school.copy(id = first, degree = "PhD"))).errors())

        assertNull(Api.execute(factory.createIdRequest(first)).errors())
        // Tries an update of the given id and returns the error message, or null when the update
        // goes through; single() fails if more than one error comes back.
        fun refusedUpdate(id: Int) = Api.execute(factory.createEducationUpdateRequest(school.copy(id = id))).errors()?.single()?.message()
        // The first education was deleted by createIdRequest above, so its update is refused while
        // the second still updates.
        assertEquals("Education $first not found", refusedUpdate(first))
        assertNull(refusedUpdate(second))
        // Deleting all removes the second education too, which the final refused update confirms.
        assertNull(Api.execute(factory.createDeleteAllRequest()).errors())
        assertEquals("Education $second not found", refusedUpdate(second))
    }
}
