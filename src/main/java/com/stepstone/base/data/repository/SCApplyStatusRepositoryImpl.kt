/*
 * Keeps apply statuses in memory, keyed by status id, and gives change notices through a
 * BehaviorSubject that always holds the latest list. Reads and writes of the map take its own
 * lock. Notices are emitted from inside the Completable actions, so nothing happens until a caller
 * subscribes.
 */
package com.stepstone.base.data.repository

import app.repository.ApplyStatusRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import vj.ApplyStatus
import wj.ApplyStatusState

/**
 * The apply statuses of the user's applications, kept in memory by id for as long as the app runs; each
 * change is emitted when it asks to be told. A status that is not kept ends its Single with
 * NoSuchElementException, since a Single carries no null.
 */
class SCApplyStatusRepositoryImpl : ApplyStatusRepository {

    /**
     * Keyed by status id, so a status saved with an existing id replaces the old one and keeps its
     * place in the order.
     */
    private val statuses = LinkedHashMap<Int, ApplyStatus>()
    /**
     * It starts with an empty list, so a new subscriber gets a state at once, even before any
     * update.
     */
    private val state = BehaviorSubject.createDefault(ApplyStatusState(emptyList()))

    private fun snapshot() = ApplyStatusState(synchronized(statuses) { statuses.values.toList() })

    /**
     * The search runs at subscription, and the first match in insertion order wins. For example,
     * with two statuses for the same listing, the older one is returned.
     */
    private fun find(predicate: (ApplyStatus) -> Boolean) = Single.fromCallable {
        synchronized(statuses) { statuses.values.firstOrNull(predicate) } ?: throw NoSuchElementException("No such apply status")
    }

    override fun observeApplyStatuses(): Observable<ApplyStatusState> = state

    override fun updateApplyStatus(applyStatus: ApplyStatus, countryCode: String, shouldNotifyAboutApplyStatusChange: Boolean): Completable =
        Completable.fromAction {
            // The map is always written; only the notice depends on the flag. A silent update
            // shows up in the next snapshot that is emitted.
            synchronized(statuses) { statuses[applyStatus.id] = applyStatus }
            if (shouldNotifyAboutApplyStatusChange) state.onNext(snapshot())
        }

    override fun getApplyStatusById(applyStatusId: Int): Single<ApplyStatus?> = find { it.id == applyStatusId }

    override fun clearApplyStatuses(): Completable = Completable.fromAction {
        synchronized(statuses) { statuses.clear() }
        // Clearing always emits the now-empty state, whatever the flag used in earlier updates.
        state.onNext(snapshot())
    }

    override fun getApplyStatus(listingServerId: String): Single<ApplyStatus?> = find { it.listingServerId == listingServerId }

    /**
     * The error for a missing status passes through map unchanged, so this Single fails in the
     * same way.
     */
    override fun getApplyStatusId(listingServerId: String): Single<Int?> = getApplyStatus(listingServerId).map { it.id }
}
