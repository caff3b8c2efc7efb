/*
 * Answers cache questions by reading the offer DAO's whole table: the listings and ids it holds,
 * its size, and which favourites still wait for the server. The favourite's sync status is the
 * state the members share. getPendingIds picks the NOT_SYNCED favourites, and syncPending turns
 * IN_PROGRESS back into NOT_SYNCED so that they are picked again.
 */
package com.stepstone.base.data.repository

import app.repository.ListingsCacheStore
import com.stepstone.base.db.OfferDao
import com.stepstone.base.db.model.FavouriteSyncStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import model.Listing
import vj.SelectedListing

/** The cached listings are the offers stored on the device; the pending ones are favourites the server does not hold yet. */
class SCListingsCacheStoreImpl(private val offerDao: OfferDao) : ListingsCacheStore {

    /**
     * The country code is copied as stored, so an empty code stays an empty string here.
     */
    override fun observeListings(): Single<List<Listing>> =
        Single.fromCallable { offerDao.findAll().map { Listing(it.listingId, it.countryCode, it.title, it.companyName) } }

    /**
     * Emits the pending ids once, read at subscription.
     */
    override fun observePendingIds(): Observable<List<String>> = Observable.fromCallable { getPendingIds() }

    /** Hands favourites whose sending was cut off back to the next sync. */
    override fun syncPending(): Completable =
        Completable.fromAction { offerDao.replaceSyncStatus(FavouriteSyncStatus.IN_PROGRESS, FavouriteSyncStatus.NOT_SYNCED) }

    /**
     * Counts every stored offer, favourites and history alike.
     */
    override fun getCacheSize(): Single<Long> = Single.fromCallable { offerDao.countOffers() }

    override fun getCachedListings(): Observable<List<SelectedListing>> =
        Observable.fromCallable { offerDao.findAll().map { SelectedListing() } }

    /**
     * Offers without a favourite, or with a favourite in any status other than NOT_SYNCED, such as
     * IN_PROGRESS, are left out.
     */
    override fun getPendingIds(): List<String> =
        offerDao.findAll().filter { it.favourite?.syncStatus == FavouriteSyncStatus.NOT_SYNCED }.map { it.listingId }

    override fun getCachedIds(): List<String> = offerDao.findAll().map { it.listingId }

    override fun clearCache(): Completable = Completable.fromAction { offerDao.deleteFavourites(null) }

    override fun refreshCache(): Completable = Completable.fromAction { offerDao.findAll() }
}
