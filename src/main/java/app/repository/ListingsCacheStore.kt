package app.repository

import n10.b_2
import n10.o_2
import n10.v_2
import model.Listing
import vj.SelectedListing

/**
 * Repository for managing cached job listings.
 */
interface ListingsCacheStore {
    /**
     * Gets cached listings.
     * 
     * @return Cached listings.
     */
    fun observeListings(): v_2<List<Listing>>
    
    /**
     * Observes the listing IDs pending sync.
     * 
     * @return Observable stream of pending listing IDs.
     */
    fun observePendingIds(): o_2<List<String>>
    
    /**
     * Synchronizes pending listings.
     */
    fun syncPending(): b_2

    /**
     * Gets the number of cached listings.
     */
    fun getCacheSize(): v_2<Long>

    fun getCachedListings(): o_2<List<SelectedListing>>

    /**
     * A direct list of pending IDs; observePendingIds gives them as a stream.
     */
    fun getPendingIds(): List<String>

    fun getCachedIds(): List<String>

    fun clearCache(): b_2

    fun refreshCache(): b_2
}
