/*
 * Keeps the search-locale and default-host request components and the request manager. On each
 * call it wraps the two components in a new RequestComponentsHolder for a new
 * DeleteEmailAlertWorker.
 */
package com.stepstone.feature.alerts.data.workmanager

import android.content.Context
import androidx.work.WorkerParameters
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import work.factory.WorkerFactory

/** Builds [DeleteEmailAlertWorker] with the default host and the search locale. */
class DeleteEmailAlertWorkerFactory(
    private val localeRequestComponent: SCCurrentSearchLocaleRequestComponent,
    private val hostRequestComponent: SCDefaultHostRequestComponent,
    private val requestManager: SCNetworkRequestManager
) : WorkerFactory {

    /**
     * A fresh holder is made for every worker, while the components inside it are the same
     * instances every time.
     */
    override fun createWorker(appContext: Context, params: WorkerParameters) = DeleteEmailAlertWorker(
        appContext, params, RequestComponentsHolder(localeRequestComponent, hostRequestComponent), requestManager
    )
}
