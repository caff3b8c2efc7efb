/*
 * Stores a per-listing "seen" flag in the app preferences.
 */
package com.stepstone.base.domain.interactor

import app.repository.AppPreferences
import io.reactivex.Observable
import usecase.UseCase

/** Records on the device that the user has seen a listing. */
class MarkListingAsSeenUseCase(private val preferences: AppPreferences) : UseCase<Boolean, MarkListingAsSeenUseCase.Params>() {

    class Params(val listingId: String)

    /**
     * fromCallable defers the write until subscription, and every subscription writes again.
     */
    override fun buildObservable(params: Params): Observable<Boolean> = Observable.fromCallable {
        preferences.putBoolean(seenKey(params.listingId), true)
        true
    }

    /**
     * One key per listing, e.g. "listingSeen.42".
     */
    private fun seenKey(listingId: String) = "listingSeen.$listingId"
}
