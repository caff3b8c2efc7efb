package app.repository

import n10.b_2
import n10.o_2
import n10.v_2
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
    fun observeDrafts(): o_2<List<SelectedListing>>

    /**
     * Clears draft listings.
     */
    fun clearDrafts(): b_2
    /**
     * The count is a Long wrapped in v_2.
     */
    fun getDraftCount(): v_2<Long>
    fun observeDraftIds(): o_2<List<String>>
}
