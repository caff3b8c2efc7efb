package com.stepstone.base.network.request

/** Built by SCRequestFactory; nothing sends it yet. */
class ActiveEmailAlertCreateRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, activeEmailAlertApi: com.stepstone.base.api.ActiveEmailAlertApi)
