/*
 * Every write goes through change, which wraps it in a lazy Completable: nothing happens until it
 * is subscribed. The write then runs under the lock on alerts, and changes emits only if the write
 * finished without throwing. Reads are Singles that are evaluated at subscription under the same
 * lock. Alerts are addressed by random ids that the store makes, and inactive holds the ids that
 * toggleAlert switched off.
 */
package alertdata

import app.repository.SavedAlertsRepository
import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import vj.ListingSearchParams

/**
 * The store of the user's saved job alerts, the app's SavedAlertsRepository: it keeps them in memory by
 * the id it gives each, for as long as the app runs, and tells of every change. The alert delete use
 * cases are handed it.
 */
class AlertStore : SavedAlertsRepository {

    /**
     * Insertion-ordered, so listings come back in save order and updateAlert keeps an alert's
     * place.
     */
    private val alerts = LinkedHashMap<String, SCAlertModel>()
    /**
     * Ids of saved alerts that are switched off; deleteAlert and deleteAllAlerts drop them too, so
     * it never holds an unsaved id.
     */
    private val inactive = HashSet<String>()
    /**
     * A plain publish subject: observers see only the changes made after they subscribe.
     */
    private val changes = PublishSubject.create<Unit>()

    private fun change(action: () -> Unit) = Completable.fromAction {
        synchronized(alerts) { action() }
        changes.onNext(Unit)
    }

    /**
     * Matches by identity, so only the very instance that was saved is found; an equal copy gives
     * null.
     */
    private fun idOf(alertModel: SCAlertModel) = alerts.entries.firstOrNull { it.value === alertModel }?.key

    private fun known(alertId: String) {
        if (alertId !in alerts) throw NoSuchElementException("No saved alert $alertId")
    }

    /**
     * Each save makes a new id, so saving one model twice stores it twice.
     */
    override fun saveAlert(alertModel: SCAlertModel) = change { alerts[UUID.randomUUID().toString()] = alertModel }

    override fun deleteAlert(alertId: String) = change { known(alertId); alerts.remove(alertId); inactive.remove(alertId) }

    override fun deleteAllAlerts() = change { alerts.clear(); inactive.clear() }

    override fun updateAlert(alertModel: SCAlertModel) = change {
        alerts[idOf(alertModel) ?: throw NoSuchElementException("The alert is not saved")] = alertModel
    }

    override fun hasAlerts(): Single<Boolean> = Single.fromCallable { synchronized(alerts) { alerts.isNotEmpty() } }

    /** The alert models keep no search parameters, so no saved alert is found by them. */
    override fun getAlertByParams(params: ListingSearchParams): Single<SCAlertModel?> =
        Single.error(NoSuchElementException("No saved alert for these search parameters"))

    /** What is kept in memory is always current. */
    override fun refreshAlerts(): Completable = Completable.complete()

    /** The alert models keep no country: every saved alert is the one country's the app searches in. */
    override fun getAlertsByCountry(countryCode: String): Single<List<SCAlertModel>> =
        Single.fromCallable { synchronized(alerts) { alerts.values.toList() } }

    override fun observeAlertChanges(): Observable<Unit> = changes

    override fun canCreateAlert(): Single<Boolean> = Single.just(true)

    /**
     * An unknown id answers false rather than an error.
     */
    override fun isAlertActive(alertId: String): Single<Boolean> =
        Single.fromCallable { synchronized(alerts) { alertId in alerts && alertId !in inactive } }

    /**
     * remove returns false for an active alert, which is then added: one call switches the alert
     * off and the next switches it back on.
     */
    override fun toggleAlert(alertId: String) = change { known(alertId); if (!inactive.remove(alertId)) inactive.add(alertId) }

    override fun getAlert(alertId: String): Single<SCAlertModel?> =
        Single.fromCallable { synchronized(alerts) { alerts[alertId] ?: throw NoSuchElementException("No saved alert $alertId") } }

    override fun isCountrySupported(countryCode: String): Boolean = true

    override fun syncAlerts() {
        refreshAlerts().subscribe()
    }

    /**
     * Returns the same lazy Completable, so nothing is cleared until the caller subscribes.
     */
    override fun clearAlerts() = deleteAllAlerts()

    override fun isAlertSaved(alertId: String): Single<Boolean> = Single.fromCallable { synchronized(alerts) { alertId in alerts } }
}
