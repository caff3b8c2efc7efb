package com.stepstone.base.network.request

/** Built by SCRequestFactory; nothing sends it yet. */
class AlertCreateRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, searchCriteriaParameterProvider: com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider, alertApi: com.stepstone.base.api.AlertApi)
