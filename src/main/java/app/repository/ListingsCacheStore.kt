package app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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
    fun observeListings(): Single<List<Listing>>
    
    /**
     * Observes the listing IDs pending sync.
     * 
     * @return Observable stream of pending listing IDs.
     */
    fun observePendingIds(): Observable<List<String>>
    
    /**
     * Synchronizes pending listings.
     */
    fun syncPending(): Completable

    /**
     * Gets the number of cached listings.
     */
    fun getCacheSize(): Single<Long>

    fun getCachedListings(): Observable<List<SelectedListing>>

    /**
     * A direct list of pending IDs; observePendingIds gives them as a stream.
     */
    fun getPendingIds(): List<String>

    fun getCachedIds(): List<String>

    fun clearCache(): Completable

    fun refreshCache(): Completable
}
