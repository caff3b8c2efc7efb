package app.repository

import n10.b_2
import n10.v_2
import model.Listing
import gd.ResultWrapper

/**
 * Repository interface for managing job listings.
 */
interface ListingRepository {
    fun saveListing(listing: Listing): b_2
    fun deleteListing(listingId: String): b_2
    fun getListingById(listingId: String): v_2<Listing?>
    fun checkListingSaved(listing: Listing): v_2<Boolean>
    fun deleteListingByServerId(listingServerId: String): b_2
    fun observeListing(listingServerId: String, countryCode: String): v_2<ResultWrapper<Listing?>>
    fun observeListings(listingServerIds: List<String>, countryCode: String): v_2<List<Listing>>
    /**
     * Direct Boolean counterpart of checkListingSaved, which wraps its answer in v_2.
     */
    fun isListingSaved(listingModel: Listing): Boolean
    fun clearListings(): b_2
    fun hasSavedListings(): Boolean
    /**
     * times is passed through as given; the threshold rule lives in the implementation.
     */
    fun shouldPromptAfter(times: Int): Boolean
}
