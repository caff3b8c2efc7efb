/*
 * Checks the recent-search use cases that ServiceLocator builds, against the real repository and
 * session store. Three searches are stored one by one, each awaited as the last search, and the
 * repeated search does not add a second entry. The last-search use case then reports that search,
 * and the search-params use case, observed before two searches are applied to the session, reports
 * each of them in order.
 */
package com.stepstone.feature.resultlist

import app.repository.RecentSearchRepository
import app.repository.UserSessionStore
import com.stepstone.base.core.bottomnavigation.interactor.SCUpdateRecentSearchInDatabaseUseCase
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.feature.resultlist.domain.GetRecentSearchCriteriaUseCase
import com.stepstone.feature.resultlist.domain.ObserveSearchParamsUseCase
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reactive.ResultObserver
import result.ResultWrapper
import search.SearchParams
import testutil.Screen
import vj.LoginMethodInfo

/** The recent-search use cases that their factories build: a search stored, read back as the last one, and the session's searches observed. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchUseCasesTest {

    @Test
    fun aStoredSearchIsTheLastOneAndAppliedSearchesAreObservedInTheirOrder() {
        val java = SearchCriteriaModel(keywords = "java", locationName = "Berlin")
        val searches = ServiceLocator.getInstance(RecentSearchRepository::class.java)
        // The java search is stored twice, so the two-entry count below shows that a repeat
        // replaces its entry rather than adding one.
        for (search in listOf(java, SearchCriteriaModel(keywords = "kotlin"), java)) {
            ServiceLocator.getInstance(SCUpdateRecentSearchInDatabaseUseCase::class.java).start(search)
            // Waits until the stored last search is present and equals this one before storing the
            // next.
            assertTrue(Screen.idleUntil { searches.observeLastSearch().blockingGet().let { it.isPresent && it.value == search } })
        }
        assertEquals(2, searches.observeAllRecentSearches().blockingFirst().size)

        var last: SearchCriteriaModel? = null
        ServiceLocator.getInstance(GetRecentSearchCriteriaUseCase::class.java).execute(object : ResultObserver<ResultWrapper<SearchCriteriaModel?>>() {
            override fun onSuccess(t: ResultWrapper<SearchCriteriaModel?>) {
                last = t.value
            }
        }, Unit)
        // The result arrives asynchronously, so the test waits until the observer has set last.
        assertTrue(Screen.idleUntil { last != null })
        // The last search stored was the java one.
        assertEquals(java, last)

        val applied = mutableListOf<SearchParams>()
        // The observer is attached before any search is applied, so the counts of one and two
        // below require exactly one emission per applied search.
        ServiceLocator.getInstance(ObserveSearchParamsUseCase::class.java).execute(object : ResultObserver<SearchParams>() {
            override fun onSuccess(t: SearchParams) {
                applied += t
            }
        }, Unit)
        val session = ServiceLocator.getInstance(UserSessionStore::class.java)
        session.applySearchCriteria(java, LoginMethodInfo("DEFAULT"))
        assertTrue(Screen.idleUntil { applied.size == 1 })
        session.applySearchCriteria(SearchCriteriaModel(keywords = "kotlin"), LoginMethodInfo("DEFAULT"))
        assertTrue(Screen.idleUntil { applied.size == 2 })
        assertEquals(listOf("java", "kotlin"), applied.map { it.criteria.keywords })
        // With no sorting given, the first params carry the "relevance" sort key.
        assertEquals("relevance", applied.first().sortKey)
    }
}
