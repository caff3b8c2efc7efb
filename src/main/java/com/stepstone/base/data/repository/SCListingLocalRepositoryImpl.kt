/*
 * Saves, finds and deletes listings as offer rows through the helper's offer DAO. A listing
 * becomes an offer through the listing mapper on save, and an offer becomes a listing through
 * toListing on read. Every Rx member wraps one DAO call in fromCallable or fromAction, so the DAO
 * runs only on subscription and a DAO exception becomes the stream's error. isListingSaved,
 * hasSavedListings and shouldPromptAfter query the DAO on the caller's thread.
 */
package com.stepstone.base.data.repository

import app.repository.ListingRepository
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.OfferModel
import io.reactivex.Completable
import io.reactivex.Single
import mapper.ResultMapper
import model.Listing
import result.ResultWrapper

/** The listings stored on the device, in the offers store. */
class SCListingLocalRepositoryImpl(
    private val databaseHelper: SCDatabaseHelper,
    private val listingMapper: ListingMapper
) : ListingRepository {

    /**
     * A getter, so the DAO is fetched from the helper on every use rather than held in a field.
     */
    private val offers get() = databaseHelper.offerDao()

    override fun saveListing(listing: Listing): Completable =
        Completable.fromAction { offers.saveOffer(listingMapper.mapToOffer(listing)) }

    override fun deleteListing(listingId: String): Completable = Completable.fromAction { offers.deleteOffers(listingId) }

    /** Fails with NoSuchElementException when the listing is not stored. */
    override fun getListingById(listingId: String): Single<Listing?> = Single.fromCallable {
        // When several offers share the listing id, for example in different countries, the first
        // one the DAO returns is used.
        offers.findOffers(listingId).firstOrNull()?.let(::toListing) ?: throw NoSuchElementException(listingId)
    }

    override fun checkListingSaved(listing: Listing): Single<Boolean> = Single.fromCallable { isListingSaved(listing) }

    /**
     * The server id is used as the listing id, so this deletes the same offers as deleteListing.
     */
    override fun deleteListingByServerId(listingServerId: String): Completable = deleteListing(listingServerId)

    /**
     * A missing offer is mapped to null before wrapping, so the wrapper carries null rather than
     * the Single failing as getListingById does.
     */
    override fun observeListing(listingServerId: String, countryCode: String): Single<ResultWrapper<Listing?>> =
        Single.fromCallable { ResultMapper.toResultWrapper(offers.findOffer(listingServerId, countryCode)?.let(::toListing)) }

    override fun observeListings(listingServerIds: List<String>, countryCode: String): Single<List<Listing>> =
        Single.fromCallable { offers.findOffers(listingServerIds, countryCode).map(::toListing) }

    /**
     * Matches on the server id alone, so an offer stored for any country counts as saved.
     */
    override fun isListingSaved(listingModel: Listing): Boolean = offers.findOffers(listingModel.serverId).isNotEmpty()

    override fun clearListings(): Completable = Completable.fromAction { offers.deleteFavourites(null) }

    /**
     * True as soon as one offer of any kind is stored, favourite or not.
     */
    override fun hasSavedListings(): Boolean = offers.countOffers() > 0

    /** The prompt comes once the user applied to at least [times] stored listings. */
    override fun shouldPromptAfter(times: Int): Boolean = offers.countAppliedOffers() >= times

    /**
     * An empty stored country code becomes null: an offer with country code "" yields a listing
     * with a null country, while "at" stays "at".
     */
    private fun toListing(offer: OfferModel) =
        Listing(offer.listingId, offer.countryCode.ifEmpty { null }, offer.title, offer.companyName)
}
