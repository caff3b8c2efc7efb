/*
 * Turns one blocking request into an Observable. On subscription it sends the alert's
 * last-interaction request and emits true. It emits false, with no network call, when the id is
 * null or blank.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Observable
import usecase.UseCase

/** Tells the push host that the user has looked at the alert's offers, which resets its new-offers count. */
class SCResetNewOffersCountForAlertUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
) : UseCase<Boolean, String?>() {

    override fun buildObservable(params: String?): Observable<Boolean> = Observable.fromCallable {
        if (params.isNullOrBlank()) {
            false
        } else {
            // Runs on the subscribing thread, and an exception thrown here reaches subscribers as
            // onError.
            requestManager.executeBlocking(requestFactory.createAlertLastInteractionRequest(params))
            true
        }
    }
}
