/*
 * Saves or unsaves a job listing as a favourite. It first resolves the listing to an OfferModel,
 * then hands that model to the favourites service over a fresh connection. The lookup goes to the
 * database by server id and country code and falls back to mapping the listing. After that a
 * connector is created, the service is called, the connector is disconnected and the Completable
 * completes. Nothing runs until the Completable is subscribed.
 */
package com.stepstone.base.data.service

import android.app.Application
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.OfferModel
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.favourite.FavouritesConnector
import com.stepstone.base.service.favourite.factory.SCFavouritesServiceConnectorFactory
import javax.inject.Inject
import javax.inject.Singleton
import model.Listing
import io.reactivex.Completable
import io.reactivex.Single
import services.OfferSavingScheduler

@Singleton
class SCOfferSavingSchedulerServiceImpl @Inject constructor(
        private val application: Application,
        private val favouritesServiceConnectorFactory: SCFavouritesServiceConnectorFactory,
        private val databaseHelper: SCDatabaseHelper,
        private val listingMapper: ListingMapper
) : OfferSavingScheduler {

    override fun saveOffer(offerToSave: Listing): Completable =
            findOrCreateOffer(offerToSave).flatMapCompletable { addFavourite(it) }

    override fun unsaveOffer(offerToDelete: Listing): Completable =
            findOrCreateOffer(offerToDelete).flatMapCompletable { removeFavourite(it) }

    private fun addFavourite(offerToSave: OfferModel): Completable =
            Completable.create { emitter ->
                withFavouritesConnector { service, connector ->
                    service?.addFavourite(offerToSave)
                    // If the connector hands over a null service, nothing is saved, but the
                    // connector is still disconnected and the Completable still completes.
                    connector.disconnect()
                    emitter.onComplete()
                }
            }

    private fun removeFavourite(offerToDelete: OfferModel): Completable =
            Completable.create { emitter ->
                withFavouritesConnector { service, connector ->
                    service?.removeFavourite(offerToDelete)
                    // As in addFavourite, a null service means nothing is removed, yet the call
                    // disconnects and completes.
                    connector.disconnect()
                    emitter.onComplete()
                }
            }

    // Connects to the favourites service and hands the service and its connector to the action.
    private fun withFavouritesConnector(action: (service: SCFavouritesService.FavouritesApi?, connector: FavouritesConnector) -> Unit) {
        favouritesServiceConnectorFactory.create(application).apply {
            // The created connector is passed alongside the service so the action can disconnect
            // it. The emitter is completed only from inside this callback, so the Completable
            // finishes only when connect invokes it.
            connect { action(it, this) }
        }
    }

    // Uses the stored offer when there is one, otherwise maps the listing to a new offer.
    private fun findOrCreateOffer(offerToFind: Listing): Single<OfferModel> = Single.create { emitter ->
        if (offerToFind.countryCode != null) {
            // The database lookup runs synchronously on the subscribing thread, and a stored offer
            // is used in preference to a newly mapped one.
            val offer = findOfferInDb(offerToFind.serverId, offerToFind.countryCode)
            if (offer != null) {
                emitter.onSuccess(offer)
            } else {
                emitter.onSuccess(toOfferModel(offerToFind))
            }
        } else {
            emitter.onError(IllegalStateException("Country code cannot be null"))
        }
    }

    private fun findOfferInDb(serverId: String, countryCode: String) =
            databaseHelper.offerDao().findOffer(serverId, countryCode)

    private fun toOfferModel(listingModel: Listing) =
            listingMapper.mapToOffer(listingModel)
}
