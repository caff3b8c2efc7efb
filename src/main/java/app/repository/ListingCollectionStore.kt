package app.repository

import n10.o_2
import n10.v_2
import vj.SelectedListing

/**
 * Repository for managing user's favourite job listings.
 */
interface ListingCollectionStore {
    /**
     * The count is a Long wrapped in v_2 rather than a direct value.
     */
    val favouriteCount: v_2<Long>

    /**
     * A direct list; observeRecentlyViewed gives the same IDs as a stream.
     */
    val recentlyViewedIds: List<String>

    fun clearFavourites(): n10.b_2

    fun clearHistory(): n10.b_2

    fun observeFavourites(): o_2<List<SelectedListing>>

    fun observeRecentlyViewed(): o_2<List<String>>
}
