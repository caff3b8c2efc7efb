package app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vj.SelectedListing

/**
 * Repository for managing draft listing selections.
 */
interface AttachmentDraftStore {
    /**
     * Observes draft listings as observable stream.
     *
     * @return Observable stream of draft selected listings.
     */
    fun observeDrafts(): Observable<List<SelectedListing>>

    /**
     * Clears draft listings.
     */
    fun clearDrafts(): Completable
    /**
     * The count is a Long wrapped in Single.
     */
    fun getDraftCount(): Single<Long>
    fun observeDraftIds(): Observable<List<String>>
}
