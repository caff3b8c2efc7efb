/*
 * Fetches the saved searches as one list and clears them all.
 */
package app.repository

import com.stepstone.base.db.model.SavedSearchModel
import io.reactivex.Completable
import io.reactivex.Single

interface SavedSearchesStore {
    fun getSavedSearches(): Single<List<SavedSearchModel>>
    fun clearSavedSearches(): Completable
}
