package app.repository

import com.stepstone.base.api.ListingData
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Single
import model.SearchResult
import search.SearchParams

/**
 * Repository interface for fetching job listing details.
 */
interface ListingDetailsRepository {
    /**
     * Gets details for a specific listing.
     *
     * @param listingServerId The server ID of the listing.
     * @return Listing details object.
     */
    fun getListingDetails(listingServerId: String): Single<ListingData?>

    fun getSearchResults(searchParams: SearchParams): Single<SearchResult>
    fun getListingShareUrl(listingServerId: String): Single<String>
    fun countMatchingListings(criteriaModel: SearchCriteriaModel): Single<Int>
}
