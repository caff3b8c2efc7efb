/*
 * Creates a new CreateActiveEmailAlertWorker on each call from the caller's context and
 * parameters, plus the request factory and request manager this factory keeps.
 */
package com.stepstone.feature.alerts.data.workmanager

import android.content.Context
import androidx.work.WorkerParameters
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import work.factory.WorkerFactory

/** Builds [CreateActiveEmailAlertWorker] with the app's request factory and request manager. */
class CreateActiveEmailAlertWorkerFactory(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : WorkerFactory {

    /**
     * Each call makes a fresh worker, but every worker gets the same two network helpers.
     */
    override fun createWorker(appContext: Context, params: WorkerParameters) =
        CreateActiveEmailAlertWorker(appContext, params, requestFactory, requestManager)
}
