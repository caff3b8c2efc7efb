package app.repository

import n10.v_2
import vj.SelectedListing
import vj.SimilarListingsParams

/**
 * Repository interface for fetching similar/recommended job listings.
 */
interface SimilarListingsRepository {
    fun getSimilarListings(params: SimilarListingsParams): v_2<List<SelectedListing>>
    /**
     * IDs in excludedIds are meant to be left out of the result; limit caps the number requested.
     */
    fun getRecommendedListings(userId: String, limit: Int, excludedIds: List<String>): v_2<List<SelectedListing>>
}
