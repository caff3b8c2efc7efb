/*
 * Shares one set of input keys among the alert workers and maps both input data to
 * SearchCriteriaModel and a request's outcome to WorkManager's Result. Range bounds come from the
 * raw key map with a safe Int cast, so an absent key or a non-Int value such as a Long leaves that
 * bound null. Missing string arrays become empty lists.
 */
package com.stepstone.feature.alerts.data.workmanager

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import com.stepstone.base.domain.model.SearchCriteriaModel
import errors.RequestException

/** What the alert workers read from their input data, and how their requests end the work. */
object AlertWorkData {
    const val ALERT_ID = "alertId"
    const val NAME = "name"
    const val EMAIL = "email"
    const val KEYWORDS = "keywords"
    const val RANGE_MIN = "rangeMin"
    const val RANGE_MAX = "rangeMax"
    const val CATEGORY_IDS = "categoryIds"
    const val LOCATION_IDS = "locationIds"
    const val COUNTRY_CODE = "countryCode"
    const val LANGUAGE_CODE = "languageCode"

    /** The alert's search criteria; a key that is missing leaves its criterion out. */
    fun criteria(data: Data) = SearchCriteriaModel(
        keywords = data.getString(KEYWORDS),
        rangeMin = data.keyValueMap[RANGE_MIN] as? Int,
        rangeMax = data.keyValueMap[RANGE_MAX] as? Int,
        categoryIds = data.getStringArray(CATEGORY_IDS)?.toList().orEmpty(),
        locationIds = data.getStringArray(LOCATION_IDS)?.toList().orEmpty()
    )

    /**
     * Runs a worker's blocking request: the work succeeds when it is answered, is retried when no
     * answer came or the server failed (status -1 or 5xx), and fails when the server refused it.
     */
    fun run(request: () -> Unit): Result = try {
        // Only RequestException is caught; any other exception propagates out of run.
        request()
        Result.success()
    } catch (exception: RequestException) {
        val status = exception.getStatusCode()
        // For example, -1 or 503 gives retry under WorkManager's backoff, while 400 or 404 ends
        // the work as failed.
        if (status == -1 || status >= 500) Result.retry() else Result.failure()
    }
}
