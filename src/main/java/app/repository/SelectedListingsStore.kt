package app.repository

import io.reactivex.Observable
import vj.SelectedListing

/**
 * Repository interface for managing in-memory storage of selected listings.
 */
interface SelectedListingsStore {
    /**
     * Adds a listing to the storage.
     *
     * @param listing The listing to add.
     */
    fun addListing(listing: SelectedListing)

    /**
     * Adds multiple listings at once.
     *
     * @param listings List of listings to add.
     */
    fun addAllListings(listings: List<SelectedListing>)

    /**
     * Gets all stored listings.
     *
     * @return List of selected listings.
     */
    fun getSelectedListings(): List<SelectedListing>

    /**
     * Gets a listing by its ID.
     *
     * @param listingId The ID of the listing.
     * @return The listing if found, null otherwise.
     */
    fun getSelectedListingById(listingId: String): SelectedListing?

    /**
     * Checks if there are any selected listings.
     *
     * @return true if listings exist, false otherwise.
     */
    fun hasSelection(): Boolean

    /**
     * Gets the number of selected listings.
     *
     * @return Count of selected listings.
     */
    fun getSelectionCount(): Int

    /**
     * Removes all listings.
     */
    fun clearAll()

    /**
     * Clears the current selection.
     */
    fun clearSelection()

    /**
     * Gets all listings.
     *
     * @return List of all listings.
     */
    fun getAllListings(): List<SelectedListing>

    /**
     * Removes selected listings from the store.
     */
    fun removeSelectedListings()

    /**
     * Replaces all listings with the given list.
     *
     * @param listings New list of listings.
     */
    fun replaceListings(listings: List<SelectedListing>)

    /**
     * Removes the given listings from the store.
     *
     * @param listings Listings to remove.
     */
    fun removeListings(listings: List<SelectedListing>)

    /**
     * Enables or disables select-all mode.
     *
     * @param selectAll true to select all listings.
     */
    fun setSelectAll(selectAll: Boolean)

    /**
     * Checks if select-all mode is enabled.
     *
     * @return true if all listings are selected.
     */
    fun isSelectAll(): Boolean

    /**
     * Enters or exits selection mode.
     */
    fun toggleSelectionMode()

    /**
     * Observes selection mode changes.
     *
     * @return Observable stream of selection mode state.
     */
    fun observeSelectionMode(): Observable<Boolean>

    /**
     * Enables or disables selection mode.
     *
     * @param enabled true to enable selection mode.
     */
    fun setSelectionMode(enabled: Boolean)

    /**
     * Checks if the selection is empty.
     *
     * @return true if no listings are selected.
     */
    fun isEmpty(): Boolean

    /**
     * Sets the maximum number of listings that can be selected.
     *
     * @param max Maximum count.
     */
    fun setMaxSelection(max: Int)

    /**
     * Checks if the maximum selection limit is reached.
     *
     * @return true if limit reached.
     */
    fun isLimitReached(): Boolean
}
