package app.repository

import com.stepstone.base.db.model.SavedSearchModel
import n10.b_2
import n10.v_2

/**
 * Reads and clears are asynchronous results rather than direct values.
 */
interface SavedSearchesStore {
    fun getSavedSearches(): v_2<List<SavedSearchModel>>
    fun clearSavedSearches(): b_2
}
