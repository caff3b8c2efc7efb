/*
 * Builds the request that saves an edited job alert. The constructor fixes the path with the alert
 * id, and the query is filled from the alert's stored criteria through the shared search parameter
 * provider. The body carries only the name, and the answer is read as a MutationResultResponse,
 * whose errors list reports the fields that failed.
 */
package request

import com.stepstone.base.api.AlertApi
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import locale.LocaleParams
import payload.MutationResultResponse

/**
 * POST "alerts/job/<alertId>/update" on the PNS host, in the alert's own locale: the alert's
 * criteria go in the query as a search sends them, its name in the body.
 */
class AlertUpdateRequest(
    requestComponentsHolder: RequestComponentsHolder<LocaleParams, SCPnsHostRequestComponent>,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
    private val alertApi: AlertApi,
    alertId: String,
) : SCResponseJsonRequest<MutationResultResponse>("alerts/job/$alertId/update", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Keywords, range, categories and locations all come from alertApi, so the query reflects the
     * alert as it is stored and not any search currently on screen.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        searchCriteriaParameterProvider.apply {
            addKeywords(uriBuilder, alertApi.keywords)
            addRange(uriBuilder, alertApi.rangeMin, alertApi.rangeMax)
            addCategories(uriBuilder, alertApi.categoryIds)
            addLocations(uriBuilder, alertApi.locationIds)
        }
    }

    override fun body(): RequestPayload = Body(alertApi.name)

    override fun responseClass() = MutationResultResponse::class.java

    /**
     * Serialised as the JSON body; the name may be null.
     */
    private class Body(val name: String?) : RequestPayload
}
