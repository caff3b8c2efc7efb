/*
 * Cross-checks search endpoints against one another on the StubServer data rather than against
 * fixed totals alone. The first test compares the count that the filters report for the sales
 * category with the total of a search page for that category. The second takes the newest listings
 * and checks that company and location counts add up to their total. It also checks that details
 * and skill tags agree with those listings, and that suggestions, server time and an unknown skill
 * id give the expected results. logIn is called midway, before the requests that follow it.
 */
package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.api.ItemType
import com.stepstone.base.api.SearchApi
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.RequestComponentsHolder
import di.ServiceLocator
import errors.RequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SearchRequestsTest {

    @get:Rule
    val server = StubServer()
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Test
    fun aFiltersCategoryCountMatchesItsSearchPages() {
        val sales = Api.execute(factory.createFiltersRequest()).data?.categories?.single { it.id == "sales" }
        val holder = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        )
        val criteria = SearchApi(SearchCriteriaModel(categoryIds = listOf("sales")))
        val provider = ServiceLocator.getInstance(SCSearchCriteriaParameterProvider::class.java)

        // The arguments after the criteria are 1, date, asc and true; with two sales listings and
        // a reported offset of 1, only the second listing, 1007, is on the page.
        val page = Api.execute(SearchPageRequest(holder, provider, criteria, 1, "date", "asc", true)).data
        assertEquals(listOf(2, 2, 1), listOf(sales?.count, page?.total, page?.offset))
        assertEquals(listOf("1007"), page?.listings?.map { it.id })
    }

    @Test
    fun companiesLocationsNewestListingsDetailsTagsSkillsAndSuggestionsComeFromTheListings() {
        val newest = Api.execute(factory.createSimpleRequest()).data!!
        // Every newest listing is expected to be counted under exactly one company, and on the
        // next line under exactly one location, so both sums equal the same total.
        assertEquals(newest.total, Api.execute(factory.createCompanyRequest()).data!!.companies!!.sumOf { it.listings })
        assertEquals(newest.total, Api.execute(factory.createPlainRequest()).data!!.locations!!.sumOf { it.count })
        val first = newest.listings!!.first()
        val details = Api.execute(factory.createServerRequest(first.id!!)).data!!
        assertEquals(first.title, details.title)

        val skill = details.skills!!.first()
        // The skill name is sent lowercased and the suggestion is then picked by its original
        // spelling, so the lookup has to match regardless of case.
        val suggested = Api.execute(factory.createSkillByNameRequest(skill.lowercase())).data!!.suggestions!!.first { it.name == skill }
        val tag = Api.execute(factory.createSkillByIdRequest(suggested.id!!)).data!!.tags!!.single()
        // The tag found by skill id must carry the same count as the entry with that name in the
        // full list of skill tags.
        assertEquals(tag.count, Api.execute(factory.createTypeRequest(ItemType.SKILL)).data!!.tags!!.single { it.name == skill }.count)
        Api.logIn()
        assertTrue(details.title in Api.execute(factory.createSkillsRequest(arrayOf(skill))).data!!)

        // Asks for location and company suggestions for a four-letter prefix; exactly one location
        // and no company is expected.
        val places = Api.execute(factory.createInputTypesRequest("berl", arrayOf("location", "company"))).data!!.suggestions!!
        assertEquals(listOf("location" to "Berlin"), places.map { it.type to it.name })
        assertTrue(Api.execute(factory.createFetchRequest()).data!!.serverTime!!.isNotEmpty())
        // An unknown skill id is expected to fail with 404, read from the RequestException wrapped
        // as the cause of the caught exception.
        val unknown = runCatching { Api.execute(factory.createSkillByIdRequest("no-such-skill")) }
        assertEquals(404, (unknown.exceptionOrNull()?.cause as RequestException).getStatusCode())
    }
}
