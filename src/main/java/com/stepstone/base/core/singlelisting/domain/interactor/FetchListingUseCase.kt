/*
 * Gets a listing's details from the repository by server id and turns them into a Listing for the
 * UseCase base class to run.
 */
package com.stepstone.base.core.singlelisting.domain.interactor

import app.repository.ListingDetailsRepository
import io.reactivex.Observable
import model.Listing
import usecase.UseCase

/** Loads the listing with the given server id from the API. */
class FetchListingUseCase(private val listingDetailsRepository: ListingDetailsRepository) : UseCase<Listing, String>() {

    /**
     * Here params is the server id that was requested. When the details carry no id, that
     * requested id is used, so the result always has a server id.
     */
    override fun buildObservable(params: String): Observable<Listing> =
        listingDetailsRepository.getListingDetails(params)
            .map { details ->
                Listing(
                    serverId = details.id ?: params,
                    title = details.title,
                    companyName = details.companyName,
                    description = details.description,
                    url = details.url,
                )
            }
            .toObservable()
}
