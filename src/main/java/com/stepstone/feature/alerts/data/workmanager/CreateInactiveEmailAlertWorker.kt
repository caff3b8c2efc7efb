/*
 * Runs one blocking network request that creates an e-mail alert. The criteria, name and address
 * come from the work's input data through AlertWorkData, and whatever the blocking call returns
 * becomes doWork's value.
 */
package com.stepstone.feature.alerts.data.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.stepstone.base.api.AlertApi
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager

/**
 * Creates an e-mail alert for the input's criteria and name, sent to the input's address; it stays
 * inactive until that address is confirmed.
 */
class CreateInactiveEmailAlertWorker(
    appContext: Context,
    params: WorkerParameters,
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : Worker(appContext, params) {

    override fun doWork(): Result = AlertWorkData.run {
        // Data.getString returns null for an absent key, so a missing name or address reaches
        // AlertApi as null.
        val alert = AlertApi(AlertWorkData.criteria(inputData), inputData.getString(AlertWorkData.NAME), inputData.getString(AlertWorkData.EMAIL))
        // WorkManager calls doWork off the main thread, so the worker's thread can wait here until
        // the request finishes.
        requestManager.executeBlocking(requestFactory.createAlertCreateRequest(alert))
    }
}
