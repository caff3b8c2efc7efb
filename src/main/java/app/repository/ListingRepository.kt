/*
 * Saves, looks up, observes and deletes job listings. Lookups by server id with a country code
 * return results wrapped in ResultWrapper, and some checks are also offered as direct Booleans.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single
import model.Listing
import result.ResultWrapper

/**
 * Repository interface for managing job listings.
 */
interface ListingRepository {
    fun saveListing(listing: Listing): Completable
    /**
     * Deletes by listing id, whereas deleteListingByServerId deletes by server id.
     */
    fun deleteListing(listingId: String): Completable
    fun getListingById(listingId: String): Single<Listing?>
    fun checkListingSaved(listing: Listing): Single<Boolean>
    fun deleteListingByServerId(listingServerId: String): Completable
    fun observeListing(listingServerId: String, countryCode: String): Single<ResultWrapper<Listing?>>
    fun observeListings(listingServerIds: List<String>, countryCode: String): Single<List<Listing>>
    /**
     * Direct Boolean counterpart of checkListingSaved, which wraps its answer in Single.
     */
    fun isListingSaved(listingModel: Listing): Boolean
    fun clearListings(): Completable
    fun hasSavedListings(): Boolean
    fun shouldPromptAfter(times: Int): Boolean
}
