/*
 * Checks the result list's filter view model against the real recent-search repository. The
 * selected filters are read from the stored last search, and clicking an instant quick filter adds
 * its item to that stored search or removes it again, with the count following. A second test
 * checks that the chosen sorting is saved in preferences, that quick filter clicks are tracked,
 * and that the filter hint follows its feature flag. LiveData only stays current while observed,
 * so every value the test reads is observed forever first.
 */
package com.stepstone.feature.resultlist

import androidx.lifecycle.LiveData
import app.repository.AppPreferences
import app.repository.RecentSearchRepository
import apply.ApplyButtonDependency
import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.resultlist.presentation.FiltersButtonViewModel
import com.stepstone.feature.resultlist.presentation.QuickFilter
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ow.FeatureConfig
import sorting.SortingOption
import testutil.Screen
import testutil.StubServer
import ui.QuickFilterType

/** The result list's filters: the selection kept with the recent search, its count, the quick filters, sorting and tracking. */
@RunWith(RobolectricTestRunner::class)
class FiltersButtonViewModelTest {

    @get:Rule
    val server = StubServer()

    /**
     * A getter, so each use asks ServiceLocator for the repository again.
     */
    private val recentSearches get() = ServiceLocator.getInstance(RecentSearchRepository::class.java)

    /**
     * An empty observer added with observeForever keeps the LiveData active, so its value keeps
     * updating without a lifecycle owner.
     */
    private fun <T> LiveData<T>.watched(): LiveData<T> = apply { observeForever {} }

    @Test
    fun selectedFiltersComeFromTheRecentSearchAndAnInstantFilterIsStoredThenShownAndCleared() {
        val remote = SCFilterItem("locations", "hamburg", "Hamburg")
        // Saving a search with one location filter makes it the last search, and so the selection
        // the view model starts from.
        recentSearches.saveSearchCriteria(SearchCriteriaModel(keywords = "java", otherCriteria = listOf(remote)))
        val model = ServiceLocator.getInstance(FiltersButtonViewModel::class.java)
        val count = model.selectedFiltersCount.watched()
        val visible = model.quickFiltersVisible.watched()
        val selectedQuick = model.selectedQuickFilters.watched()

        // Waits for the one stored filter to be counted and for two quick filters to be loaded.
        assertTrue(Screen.idleUntil { count.value == 1 && model.quickFilters.value.orEmpty().size == 2 })
        val category = model.quickFilters.value!!.first { it.getDescriptor() == QuickFilterType.CATEGORY } as QuickFilter.InstantFilter
        assertEquals(SCFilterItem("categories", "it", "IT & Software", 6), category.getItem())
        assertEquals(listOf(QuickFilterType.LOCATION), selectedQuick.value!!.map { it.getDescriptor() })
        // The quick filters stay hidden until setSearchFinished(true) is called.
        assertFalse(visible.value!!)
        model.setSearchFinished(true)
        assertTrue(visible.value!!)

        model.onInstantFilterClicked("categories")
        // The click stores the change asynchronously, so right after it the count still reads 1.
        assertEquals(1, count.value)
        assertTrue(Screen.idleUntil { count.value == 2 })
        val stored = recentSearches.observeLastSearch().blockingGet().value!!
        // The stored search gains the category item and keeps its keywords.
        assertEquals(setOf(remote, category.getItem()), stored.otherCriteria.toSet())
        assertEquals("java", stored.keywords)

        // A second click on the same section removes its item again.
        model.onInstantFilterClicked("categories")
        assertTrue(Screen.idleUntil { count.value == 1 })
        assertEquals(listOf(remote), recentSearches.observeLastSearch().blockingGet().value!!.otherCriteria)
        model.onInstantFilterClicked("unknown")
        // A section with no quick filter changes nothing.
        assertEquals(1, count.value)

        // The stored selection is deselected through the server's section of its quick filter.
        model.onInstantFilterClicked("locations")
        assertTrue(Screen.idleUntil { count.value == 0 })
        assertEquals(emptyList<Any>(), recentSearches.observeLastSearch().blockingGet().value!!.otherCriteria)
    }

    @Test
    fun sortingIsStoredQuickFilterClicksAreTrackedAndTheHintFollowsItsFlag() {
        val model = ServiceLocator.getInstance(FiltersButtonViewModel::class.java)

        model.setSortingOption(SortingOption.DATE)
        model.trackQuickFilterClick(QuickFilterType.LOCATION)

        // Sorting is saved under "sortingOption" as the option's enum name.
        assertEquals("DATE", ServiceLocator.getInstance(AppPreferences::class.java).getString("sortingOption", ""))
        assertTrue(ServiceLocator.getInstance(SCTrackerManager::class.java).records.contains("event Quick Filter Clicked {filter=LOCATION}"))
        // The hint must equal the feature flag's current value, whatever that is.
        assertEquals(
            ServiceLocator.getInstance(ApplyButtonDependency::class.java).isFeatureEnabled(FeatureConfig.SHOW_RESULT_LIST_FILTER_HINT),
            model.shouldShowFilterHint
        )
    }
}
