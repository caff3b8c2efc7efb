/*
 * Each event from register's Observable carries a list of server ids, so one event can report
 * several jobs.
 */
package services

import io.reactivex.Observable

/** Emits the server ids of newly saved jobs while registered. */
interface SCNewSavedJobsListener {
    fun register(): Observable<Event>
    fun unregister()

    data class Event(val listingsServerIds: List<String>)
}
