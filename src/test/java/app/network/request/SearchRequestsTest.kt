package app.network.request

import app.repository.AppPreferences
import com.stepstone.base.api.SearchApi
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.RequestComponentsHolder
import di.ServiceLocator
import org.junit.Assert.assertEquals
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
        val sales = Api.execute(factory.createFavouriteListRequest()).data?.categories?.single { it.id == "sales" }
        val holder = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        )
        val criteria = SearchApi(SearchCriteriaModel(categoryIds = listOf("sales")))
        val provider = ServiceLocator.getInstance(SCSearchCriteriaParameterProvider::class.java)

        val page = Api.execute(SearchPageRequest(holder, provider, criteria, 1, "date", "asc", true)).data
        assertEquals(listOf(2, 2, 1), listOf(sales?.count, page?.total, page?.offset))
        assertEquals(listOf("1007"), page?.listings?.map { it.id })
    }
}
