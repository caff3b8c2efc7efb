package request

/** Built by SCRequestFactory; nothing sends it yet. */
class AlertUpdateRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, searchCriteriaParameterProvider: com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider, alertApi: com.stepstone.base.api.AlertApi, alertId: String)
