/*
 * Checks whether a job alert id appears among the alerts returned by a blocking request that is
 * built with the current search locale and the default host.
 */
package com.stepstone.base.domain.interactor

import app.network.request.GetJobAlertsRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.SCSessionUtil
import components.RequestComponentsHolder
import io.reactivex.Observable
import usecase.UseCase

/** Answers whether the job alert with the given id is still one of the logged-in user's alerts. */
class SCCheckAlertValidityUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val localeComponent: SCCurrentSearchLocaleRequestComponent,
    private val hostComponent: SCDefaultHostRequestComponent,
    private val sessionUtil: SCSessionUtil,
) : UseCase<Boolean, String?>() {

    override fun buildObservable(params: String?): Observable<Boolean> = Observable.fromCallable {
        // A null or blank id, or a false isSmartLockEnabled, yields false without any network
        // call.
        if (params.isNullOrBlank() || !sessionUtil.isSmartLockEnabled()) {
            false
        } else {
            // The request blocks the subscribing thread; missing data or a missing job list counts
            // as empty, which yields false.
            val agents = requestManager.executeBlocking(GetJobAlertsRequest(RequestComponentsHolder(localeComponent, hostComponent)))
                .data?.jobAgents.orEmpty()
            // Requires an exact string match of the id.
            agents.any { it.id == params }
        }
    }
}
