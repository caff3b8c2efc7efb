/*
 * Creates, updates, deletes, toggles and queries saved job alerts, mostly through RxJava Single
 * and Completable. Alert changes are announced as Unit events on an Observable.
 */
package app.repository

import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vj.ListingSearchParams

/**
 * Repository for managing saved job alerts.
 */
interface SavedAlertsRepository {
    fun saveAlert(alertModel: SCAlertModel): Completable
    fun deleteAlert(alertId: String): Completable
    fun deleteAllAlerts(): Completable
    fun updateAlert(alertModel: SCAlertModel): Completable
    fun hasAlerts(): Single<Boolean>
    /**
     * Looks an alert up by ListingSearchParams instead of by id.
     */
    fun getAlertByParams(params: ListingSearchParams): Single<SCAlertModel?>
    fun refreshAlerts(): Completable
    fun getAlertsByCountry(countryCode: String): Single<List<SCAlertModel>>
    /**
     * Emits Unit, so subscribers learn only that alerts changed and must query again for the
     * details.
     */
    fun observeAlertChanges(): Observable<Unit>
    fun canCreateAlert(): Single<Boolean>
    fun isAlertActive(alertId: String): Single<Boolean>
    fun toggleAlert(alertId: String): Completable
    fun getAlert(alertId: String): Single<SCAlertModel?>
    /**
     * Answers directly, with no Single wrapper, so callers can use it inside synchronous checks.
     */
    fun isCountrySupported(countryCode: String): Boolean
    /**
     * Returns Unit with no Rx wrapper, unlike refreshAlerts, which returns a Completable.
     */
    fun syncAlerts()
    fun clearAlerts(): Completable

    fun isAlertSaved(alertId: String): Single<Boolean>
}
