/*
 * Starts a login flow for an email address by sending one blocking request, exposed as a
 * Completable for the EmailSubscriptionRepository contract.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.EmailSubscriptionRepository

@Singleton
class SCLoginRequestRepositoryImpl @Inject constructor(
        private val requestFactory: SCRequestFactory,
        private val requestManager: SCNetworkRequestManager
) : EmailSubscriptionRepository {

    private fun executeMagicLinkRequest(email: String): Any? {
        val request = requestFactory.createTriggerLoginFlowRequest(email)
        return requestManager.executeBlocking(request)
    }

    /**
     * The request is sent only on subscription, on the subscriber's thread; the response is
     * discarded and any thrown exception becomes the Completable's error.
     */
    override fun subscribeEmail(email: String): Completable =
            Completable.fromCallable { executeMagicLinkRequest(email) }
}
