package app.repository

import com.stepstone.base.domain.model.SCAlertModel
import n10.b_2
import n10.o_2
import n10.v_2
import o20.a0_2
import vj.ListingSearchParams

/**
 * Repository for managing saved job alerts.
 */
interface SavedAlertsRepository {
    fun saveAlert(alertModel: SCAlertModel): b_2
    fun deleteAlert(alertId: String): b_2
    fun deleteAllAlerts(): b_2
    fun updateAlert(alertModel: SCAlertModel): b_2
    fun hasAlerts(): v_2<Boolean>
    fun getAlertByParams(params: ListingSearchParams): v_2<SCAlertModel?>
    fun refreshAlerts(): b_2
    fun getAlertsByCountry(countryCode: String): v_2<List<SCAlertModel>>
    fun observeAlertChanges(): o_2<a0_2>
    fun canCreateAlert(): v_2<Boolean>
    fun isAlertActive(alertId: String): v_2<Boolean>
    fun toggleAlert(alertId: String): b_2
    fun getAlert(alertId: String): v_2<SCAlertModel?>
    /**
     * Answers directly, with no v_2 wrapper, so callers can use it inside synchronous checks.
     */
    fun isCountrySupported(countryCode: String): Boolean
    /**
     * Returns nothing, unlike refreshAlerts, so callers cannot wait for it to finish.
     */
    fun syncAlerts()
    fun clearAlerts(): b_2

    fun isAlertSaved(alertId: String): v_2<Boolean>
}
