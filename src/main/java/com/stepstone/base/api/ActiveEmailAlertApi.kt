package com.stepstone.base.api

import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.generic.RequestPayload

/** The signed-in user's e-mail alert, active at once: the search criteria it watches and its name, sent as the body. */
class ActiveEmailAlertApi(criteria: SearchCriteriaModel, val name: String?) : SearchCriteriaApi(criteria), RequestPayload
