/*
 * WorkManager runs doWork on a background thread. The worker builds an ActiveEmailAlertApi from
 * its input data, sends it with a blocking request, and lets AlertWorkData.run turn the outcome
 * into success, retry or failure. Its extra constructor parameters mean a custom WorkerFactory
 * must create it.
 */
package com.stepstone.feature.alerts.data.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager

/** Creates an e-mail alert, active at once, to the signed-in user's address for the input's criteria and name. */
class CreateActiveEmailAlertWorker(
    appContext: Context,
    params: WorkerParameters,
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : Worker(appContext, params) {

    override fun doWork(): Result = AlertWorkData.run {
        // A missing name input passes null into the alert.
        val alert = ActiveEmailAlertApi(AlertWorkData.criteria(inputData), inputData.getString(AlertWorkData.NAME))
        requestManager.executeBlocking(requestFactory.createActiveEmailAlertRequest(alert))
    }
}
