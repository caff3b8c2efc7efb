package app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vj.ApplyStatus
import wj.ApplyStatusState

/**
 * Repository interface for managing apply status tracking.
 */
interface ApplyStatusRepository {
    /**
     * Observes apply statuses as observable stream.
     *
     * @return Observable stream of apply statuses.
     */
    fun observeApplyStatuses(): Observable<ApplyStatusState>

    /**
     * Updates an apply status.
     *
     * @param applyStatus The apply status to update.
     * @param countryCode Country code context.
     * @param shouldNotifyAboutApplyStatusChange Whether to notify about this change.
     * @return Completable that completes when update is saved.
     */
    fun updateApplyStatus(applyStatus: ApplyStatus, countryCode: String, shouldNotifyAboutApplyStatusChange: Boolean): Completable

    /**
     * Gets an apply status by its ID.
     *
     * @param applyStatusId The apply status ID.
     * @return Apply status object.
     */
    fun getApplyStatusById(applyStatusId: Int): Single<ApplyStatus?>

    /**
     * Removes every stored status, not only those of one listing.
     */
    fun clearApplyStatuses(): Completable

    /**
     * Looks up by listing server ID, not by the Int ID used in getApplyStatusById; a missing
     * status comes back as null.
     */
    fun getApplyStatus(listingServerId: String): Single<ApplyStatus?>
    fun getApplyStatusId(listingServerId: String): Single<Int?>
}
