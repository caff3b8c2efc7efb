/*
 * Runs on WorkManager's background thread, so it sends the alert update request blocking and
 * returns that call's outcome as the worker's result. All request values come from the input data,
 * missing strings are replaced by empty ones, and the alert carries no e-mail address.
 */
package com.stepstone.base.core.alertsmanagement.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.stepstone.base.api.AlertApi
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.feature.alerts.data.workmanager.AlertWorkData

/**
 * Updates the job alert whose id the input holds with the input's criteria and name, in the
 * alert's own country and language.
 */
class AlertWorker(
    appContext: Context,
    params: WorkerParameters,
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : Worker(appContext, params) {

    override fun doWork(): Result = AlertWorkData.run {
        val alert = AlertApi(AlertWorkData.criteria(inputData), inputData.getString(AlertWorkData.NAME), null)
        requestManager.executeBlocking(requestFactory.createAlertUpdateRequest(
            alert,
            inputData.getString(AlertWorkData.ALERT_ID).orEmpty(),
            inputData.getString(AlertWorkData.COUNTRY_CODE).orEmpty(),
            inputData.getString(AlertWorkData.LANGUAGE_CODE).orEmpty()
        ))
    }
}
