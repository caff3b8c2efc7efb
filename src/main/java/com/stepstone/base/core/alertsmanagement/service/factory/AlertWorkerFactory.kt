/*
 * Gives the work library an AlertWorker that carries the request factory and request manager this
 * factory was built with, so the worker itself needs no lookup to reach the network layer.
 */
package com.stepstone.base.core.alertsmanagement.service.factory

import android.content.Context
import androidx.work.WorkerParameters
import com.stepstone.base.core.alertsmanagement.service.AlertWorker
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import work.factory.WorkerFactory

/** Builds [AlertWorker] with the app's request factory and request manager. */
class AlertWorkerFactory(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : WorkerFactory {

    /**
     * Every call returns a new worker, but all workers share the same two network objects that
     * were handed to the constructor.
     */
    override fun createWorker(appContext: Context, params: WorkerParameters) =
        AlertWorker(appContext, params, requestFactory, requestManager)
}
