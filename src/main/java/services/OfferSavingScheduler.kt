/*
 * Each operation reports only completion or an error, as a Completable; no value comes back.
 */
package services

import io.reactivex.Completable
import model.Listing

/** Saves and unsaves listings through the favourites service. */
interface OfferSavingScheduler {
    fun saveOffer(offerToSave: Listing): Completable
    fun unsaveOffer(offerToDelete: Listing): Completable
}
