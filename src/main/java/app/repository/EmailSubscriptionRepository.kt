/*
 * Subscribes an email address, signalling only completion or failure through a Completable.
 */
package app.repository

import io.reactivex.Completable

interface EmailSubscriptionRepository {
    fun subscribeEmail(email: String): Completable
}
