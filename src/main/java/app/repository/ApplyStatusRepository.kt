package app.repository

import n10.b_2
import n10.o_2
import n10.v_2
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
    fun observeApplyStatuses(): o_2<ApplyStatusState>

    /**
     * Updates an apply status.
     *
     * @param applyStatus The apply status to update.
     * @param countryCode Country code context.
     * @param shouldNotifyAboutApplyStatusChange Whether to notify about this change.
     * @return Completable that completes when update is saved.
     */
    fun updateApplyStatus(applyStatus: ApplyStatus, countryCode: String, shouldNotifyAboutApplyStatusChange: Boolean): b_2

    /**
     * Gets an apply status by its ID.
     *
     * @param applyStatusId The apply status ID.
     * @return Apply status object.
     */
    fun getApplyStatusById(applyStatusId: Int): v_2<ApplyStatus?>

    /**
     * Removes every stored status, not only those of one listing.
     */
    fun clearApplyStatuses(): b_2

    /**
     * Looks up by listing server ID, not by the Int ID used in getApplyStatusById; a missing
     * status comes back as null.
     */
    fun getApplyStatus(listingServerId: String): v_2<ApplyStatus?>
    fun getApplyStatusId(listingServerId: String): v_2<Int?>
}
