/*
 * Sends one blocking request that deletes an alert by the id in the work's input. The request is
 * built from the locale and host components that the holder carries, and what the request manager
 * returns is the worker's result.
 */
package com.stepstone.feature.alerts.data.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.request.DeleteJobAlertRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder

/** Deletes the signed-in user's e-mail alert (job agent) whose id the input holds. */
class DeleteEmailAlertWorker(
    appContext: Context,
    params: WorkerParameters,
    private val requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val requestManager: SCNetworkRequestManager
) : Worker(appContext, params) {

    override fun doWork(): Result = AlertWorkData.run {
        // orEmpty turns an absent id into an empty string, so the request is still built and sent
        // instead of failing on null.
        requestManager.executeBlocking(DeleteJobAlertRequest(requestComponentsHolder, inputData.getString(AlertWorkData.ALERT_ID).orEmpty()))
    }
}
