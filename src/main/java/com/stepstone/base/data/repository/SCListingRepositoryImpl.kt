/*
 * Records an applied listing locally and answers whether the apply prompt should be shown.
 * markAsApplied chains a local saved check, a remote details fetch and a local save, and skips the
 * network when the listing is already stored.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.ListingMapper
import io.reactivex.Completable
import javax.inject.Inject
import model.Listing
import app.repository.AppPreferences
import app.repository.ApplyPromptStore
import app.repository.ListingDetailsRepository
import app.repository.ListingRepository

class SCListingRepositoryImpl @Inject constructor(
        private val listingRemoteRepository: ListingDetailsRepository,
        private val listingLocalRepository: ListingRepository,
        private val listingMapper: ListingMapper,
        private val preferencesRepository: AppPreferences): ApplyPromptStore {

    /**
     * A null listing completes at once; when the listing is already saved, the filter empties the
     * Maybe and the Completable completes without fetching.
     */
    override fun markAsApplied(listing: Listing?): Completable =
            listing?.let { currentListing ->
                listingLocalRepository
                        .checkListingSaved(currentListing)
                        .filter { listingSaved -> !listingSaved }
                        .flatMap {
                            listingRemoteRepository.getListingDetails(currentListing.serverId)
                                    .toMaybe()
                        }
                        .map {
                            // Saves the fetched details with the current token and email; the
                            // isListingSaved result is mapped, then discarded by ignoreElement.
                            listingMapper.saveListing(it, preferencesRepository.authToken, preferencesRepository.email, true)
                            listingLocalRepository.isListingSaved(currentListing)
                        }
                        .ignoreElement()
            } ?: Completable.complete()

    override fun shouldShowApplyPrompt(times: Int): Boolean =
        listingLocalRepository.shouldPromptAfter(times)
}
