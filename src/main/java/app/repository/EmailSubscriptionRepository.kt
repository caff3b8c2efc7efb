package app.repository

import n10.b_2

/**
 * Subscribing completes with no value.
 */
interface EmailSubscriptionRepository {
    fun subscribeEmail(email: String): b_2
}
