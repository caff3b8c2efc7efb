/*
 * Fetches listings similar to given parameters, or recommended listings for a user with a limit
 * and excluded ids.
 */
package app.repository

import io.reactivex.Single
import vj.SelectedListing
import vj.SimilarListingsParams

/**
 * Repository interface for fetching similar/recommended job listings.
 */
interface SimilarListingsRepository {
    fun getSimilarListings(params: SimilarListingsParams): Single<List<SelectedListing>>
    fun getRecommendedListings(userId: String, limit: Int, excludedIds: List<String>): Single<List<SelectedListing>>
}
