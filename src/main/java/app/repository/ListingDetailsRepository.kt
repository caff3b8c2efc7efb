package app.repository

import com.stepstone.base.api.ListingDetails
import com.stepstone.base.domain.model.SearchCriteriaModel
import n10.v_2
import vj.SearchParams
import vj.SearchResults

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
    fun getListingDetails(listingServerId: String): v_2<ListingDetails?>

    fun getSearchResults(searchParams: SearchParams): v_2<SearchResults>
    /**
     * The call itself may return null, and the link it yields may also be null.
     */
    fun getShareableLink(listingServerId: String): v_2<String?>?
    fun countSearchMatches(criteriaModel: SearchCriteriaModel): v_2<Int>
}
