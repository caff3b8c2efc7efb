/*
 * Splits the offers that the offer DAO returns into favourites, which have a favourite set, and
 * history, which has none, and counts, lists, clears or emits each group. Every member reads
 * findAll afresh, and fromCallable and fromAction defer that read to subscription, so each answer
 * shows the store as it is when the work runs.
 */
package com.stepstone.base.data.repository

import app.repository.ListingCollectionStore
import com.stepstone.base.db.OfferDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vj.SelectedListing

/** The favourites are the stored offers with a favourite; the history is the stored offers without one. */
class SCListingCollectionStoreImpl(private val offerDao: OfferDao) : ListingCollectionStore {

    /**
     * Counts the favourites in memory after loading every stored offer, history included.
     */
    override val favouriteCount: Single<Long>
        get() = Single.fromCallable { favourites().size.toLong() }

    /**
     * Runs on the caller's thread, unlike the Rx members, and applies the complement of the
     * favourites filter.
     */
    override val recentlyViewedIds: List<String>
        get() = offerDao.findAll().filter { it.favourite == null }.map { it.listingId }

    /**
     * Each favourite is deleted by its listing id and country code pair, one DAO call per offer;
     * with no favourites the Completable completes with nothing deleted.
     */
    override fun clearFavourites(): Completable =
        Completable.fromAction { favourites().forEach { offerDao.deleteOffer(it.listingId, it.countryCode) } }

    override fun clearHistory(): Completable = Completable.fromAction {
        offerDao.findAll().filter { it.favourite == null }.forEach { offerDao.deleteOffer(it.listingId, it.countryCode) }
    }

    override fun observeFavourites(): Observable<List<SelectedListing>> =
        Observable.fromCallable { favourites().map { SelectedListing() } }

    override fun observeRecentlyViewed(): Observable<List<String>> = Observable.fromCallable { recentlyViewedIds }

    /**
     * An offer counts as a favourite exactly when its favourite field is non-null.
     */
    private fun favourites() = offerDao.findAll().filter { it.favourite != null }
}
