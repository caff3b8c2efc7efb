package app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vj.SelectedListing

/**
 * Repository for managing user's favourite job listings.
 */
interface ListingCollectionStore {
    /**
     * The count is a Long wrapped in Single rather than a direct value.
     */
    val favouriteCount: Single<Long>

    /**
     * A direct list; observeRecentlyViewed gives the same IDs as a stream.
     */
    val recentlyViewedIds: List<String>

    fun clearFavourites(): Completable

    fun clearHistory(): Completable

    fun observeFavourites(): Observable<List<SelectedListing>>

    fun observeRecentlyViewed(): Observable<List<String>>
}
