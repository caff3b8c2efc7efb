/*
 * Saves the sorting choice as the option's enum name in the app preferences, under the sorting key
 * that the session repository implementation defines.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.repository.AppPreferences
import com.stepstone.base.data.repository.SCUserSessionRepositoryImpl
import sorting.SortingOption

/** Changes how the search on screen is sorted: the next search is made in that order. */
class SearchParamsUseCase(private val preferences: AppPreferences) {

    fun updateSortingOption(sortingOption: SortingOption) = preferences.putString(SCUserSessionRepositoryImpl.SORTING_KEY, sortingOption.name)
}
