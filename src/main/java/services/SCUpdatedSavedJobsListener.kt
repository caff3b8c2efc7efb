/*
 * Unlike the new-jobs listener, each event here names a single job, pairing its local id with its
 * server id.
 */
package services

import io.reactivex.Observable

/** Emits the local and server id of each updated saved job while registered. */
interface SCUpdatedSavedJobsListener {
    fun register(): Observable<Event>
    fun unregister()

    data class Event(val listingId: String, val listingServerId: String)
}
