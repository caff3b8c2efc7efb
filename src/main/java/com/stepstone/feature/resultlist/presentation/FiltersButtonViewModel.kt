/*
 * Holds the result list's filter state: the selected filter map restored from recent search
 * filters, the quick filter cards built from the available filter sections, and LiveData derived
 * from both for counts, selected quick filters and quick filter visibility. Construction loads the
 * recent filters and, if quick filters are enabled, the sections. Later selections go through
 * updateSelectedFilters, which stores a changed map through the update use case and publishes it
 * to selectedFilters only when that succeeds. Visibility also needs setSearchFinished(true) from
 * the caller, and onCleared disposes the use cases.
 */
package com.stepstone.feature.resultlist.presentation

import app.repository.AppConfig
import apply.ApplyButtonDependency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SCFilterSection
import com.stepstone.base.db.model.util.SCFilterSectionUtil
import com.stepstone.feature.resultlist.domain.GetRecentSearchFiltersUseCase
import com.stepstone.feature.resultlist.domain.ProvideValidatedQuickFiltersUseCase
import com.stepstone.feature.resultlist.domain.UpdateRecentSearchFiltersUseCase
import com.stepstone.feature.resultlist.domain.interactor.GetAvailableFilterSectionsUseCase
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase

import filters.countEnabled

import sorting.SortingOption

import ow.FeatureConfig

import livedata.combineWith

import timber.log.Timber

import toothpick.InjectConstructor

import tracking.ResultListEventTrackingRepository

import ui.QuickFilterType

import usecase.execute
import usecase.subscribe

@InjectConstructor
class FiltersButtonViewModel(
    private val recentSearchFiltersUseCase: GetRecentSearchFiltersUseCase,
    private val updateRecentSearchFiltersUseCase: UpdateRecentSearchFiltersUseCase,
    private val searchParamsUseCase: SearchParamsUseCase,
    private val filterSectionUtil: SCFilterSectionUtil,
    private val featureResolver: ApplyButtonDependency,
    private val configRepository: AppConfig,
    private val getAvailableFilterSectionsUseCase: GetAvailableFilterSectionsUseCase,
    private val resultListEventTrackingRepository: ResultListEventTrackingRepository,
    private val provideValidatedQuickFiltersUseCase: ProvideValidatedQuickFiltersUseCase,
    private val quickFiltersConfigProvider: QuickFiltersConfigProvider
) : ViewModel() {

    private val selectedFiltersMutable = MutableLiveData<HashMap<SCFilterSection, ArrayList<SCFilterItem>>>()
    val selectedFilters: LiveData<HashMap<SCFilterSection, ArrayList<SCFilterItem>>> = selectedFiltersMutable
    /**
     * Recomputed each time a selected map is published; as a map() result it holds no value until
     * selectedFilters first has one.
     */
    val selectedFiltersCount: LiveData<Int> = selectedFilters.map { filterSectionUtil.countSelectedFilters(it) }

    private val quickFiltersMutable = MutableLiveData<List<QuickFilter>>(emptyList())
    val quickFilters: LiveData<List<QuickFilter>> = quickFiltersMutable

    /**
     * A quick filter counts as selected when its section server id equals the server id of any key
     * in the selected map; the items in that section are not compared.
     */
    val selectedQuickFilters: LiveData<List<QuickFilter>> =
        quickFilters.combineWith(selectedFilters).map { (quickFilterList, filters) ->
            filterQuickFiltersBySelection(filters, quickFilterList)
        }

    private val searchFinishedMutable = MutableLiveData(false)
    /**
     * True only when the config enables quick filters, setSearchFinished(true) has been called and
     * at least one quick filter exists; the config flag is read again each time the mapping runs.
     */
    val quickFiltersVisible: LiveData<Boolean> =
        searchFinishedMutable.combineWith(quickFilters).map { (isSearchFinished, filters) ->
            isQuickFiltersEnabled && isSearchFinished && filters.isNotEmpty()
        }

    val screenName: String = "search_results"

    val activeFilterCount: Int
        get() = countEnabled(isSearchFilterEnabled, isFilterSectionEnabled)

    val isQuickFiltersEnabled: Boolean
        get() = quickFiltersConfigProvider.isQuickFiltersEnabled()

    val shouldShowFilterHint: Boolean
        get() = featureResolver.isFeatureEnabled(FeatureConfig.SHOW_RESULT_LIST_FILTER_HINT)

    val isSearchFilterEnabled: Boolean
        get() = configRepository.isAdsEnabled()

    val isFilterSectionEnabled: Boolean
        get() = configRepository.isDebugMode()

    init {
        loadRecentSearchFilters()
        loadFilterSections()
    }

    fun setSortingOption(sortingOption: SortingOption) {
        searchParamsUseCase.updateSortingOption(sortingOption)
    }

    /**
     * Compares only the flattened items and ignores which section holds them: a size difference
     * returns early, otherwise both lists are sorted with ItemComparator and compared pair by pair
     * with equals. For example, old {A:[x]} and new {B:[x]} count as unchanged.
     */
    private fun hasFilterChanges(
        oldFilters: HashMap<SCFilterSection, ArrayList<SCFilterItem>>,
        newFilters: HashMap<SCFilterSection, ArrayList<SCFilterItem>>
    ): Boolean {
        val oldFlat = oldFilters.values.flatten()
        val newFlat = newFilters.values.flatten()
        if (oldFlat.size != newFlat.size) return true

        return oldFlat
            .sortedWith(SCFilterItem.ItemComparator())
            .zip(newFlat.sortedWith(SCFilterItem.ItemComparator()))
            .any { (old, new) -> old != new }
    }

    private fun filterQuickFiltersBySelection(
        selectedFilters: HashMap<SCFilterSection, ArrayList<SCFilterItem>>?,
        quickFilters: List<QuickFilter>?
    ): List<QuickFilter> {
        // A null map or list is treated as empty, so either null gives an empty result.
        val selectedKeys = (selectedFilters ?: emptyMap<SCFilterSection, ArrayList<SCFilterItem>>()).keys.map { it.getServerId() }
        return (quickFilters ?: emptyList()).filter { it.getDescriptor().getSectionServerId() in selectedKeys }
    }

    private fun updateQuickFilters(filters: List<QuickFilter>) {
        // An equal list is not set again, so quickFilters and the LiveData derived from it do not
        // emit again for an identical load.
        if (quickFiltersMutable.value != filters) {
            quickFiltersMutable.value = filters
        }
    }

    fun loadFilterSections() {
        // When disabled nothing subscribes, so quickFilters stays empty and quickFiltersVisible
        // stays false.
        if (isQuickFiltersEnabled) {
            getAvailableFilterSectionsUseCase.subscribe { filterSectionList ->
                provideValidatedQuickFiltersUseCase.provideQuickFilters(filterSectionList) { updateQuickFilters(it) }
            }
        }
    }

    override fun onCleared() {
        recentSearchFiltersUseCase.dispose()
        updateRecentSearchFiltersUseCase.dispose()
        getAvailableFilterSectionsUseCase.dispose()
        provideValidatedQuickFiltersUseCase.dispose()
        super.onCleared()
    }

    // -------------------------------------------------------------------------
    // Filter interactions
    // -------------------------------------------------------------------------

    fun onInstantFilterClicked(clickedInstantFilterServerId: String) {
        // Works on a copy because hasFilterChanges compares against the published map. Editing
        // that map in place would make both sides equal, and the change would be dropped. The copy
        // is shallow, so the item lists are still shared.
        val currentFilters = selectedFilters.value ?: hashMapOf()
        val newFilters = hashMapOf<SCFilterSection, ArrayList<SCFilterItem>>().apply { putAll(currentFilters) }

        // A click is ignored when no instant filter card has the given section server id.
        val instantFilterCard = quickFilters.value
            ?.filterIsInstance<QuickFilter.InstantFilter>()
            ?.firstOrNull { it.getDescriptor().getSectionServerId() == clickedInstantFilterServerId }
            ?: return

        // Uses the value of the derived selectedQuickFilters. A map() result updates only while it
        // has an active observer.
        val isAlreadySelected = selectedQuickFilters.value?.any {
            it.getDescriptor().getSectionServerId() == clickedInstantFilterServerId
        } == true

        // Clicking a selected instant filter deselects it, otherwise it gets selected
        if (isAlreadySelected) {
            // Removing the section also drops any other items selected in it.
            newFilters.remove(instantFilterCard.getSection())
        } else {
            // Replaces whatever the section held with just this card's item.
            newFilters[instantFilterCard.getSection()] = arrayListOf(instantFilterCard.getItem())
        }
        updateSelectedFilters(newFilters)
    }

    /**
     * On success the whole selected map is replaced directly, without hasFilterChanges or a store
     * call. Errors are only logged, which leaves selectedFilters as it was.
     */
    fun loadRecentSearchFilters() {
        recentSearchFiltersUseCase.execute(
            onSuccess = { recentSearchFilters ->
                selectedFiltersMutable.value = filterSectionUtil.toSelectedFilters(recentSearchFilters, screenName)
            },
            onError = {
                Timber.e(it, "GetRecentSearchFiltersUseCase Failed")
            }
        )
    }

    fun setSearchFinished(finished: Boolean) {
        searchFinishedMutable.value = finished
    }

    fun trackQuickFilterClick(quickFilterType: QuickFilterType) {
        resultListEventTrackingRepository.trackQuickFilterClicked(quickFilterType)
    }

    /**
     * An unchanged map, for example current {S:[a]} and new {S:[a]}, never reaches the use case.
     * The published value changes only in onSuccess, so a failed store keeps the previous
     * selection.
     */
    fun updateSelectedFilters(newFilters: HashMap<SCFilterSection, ArrayList<SCFilterItem>>) {
        val currentFilters = selectedFilters.value ?: hashMapOf()
        if (hasFilterChanges(currentFilters, newFilters)) {
            updateRecentSearchFiltersUseCase.updateFilters(
                params = newFilters,
                onSuccess = { selectedFiltersMutable.value = newFilters },
                onError = { error -> Timber.e(error, "UpdateRecentSearchFiltersUseCase failed") }
            )
        }
    }
}
