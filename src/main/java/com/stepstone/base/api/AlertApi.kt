package com.stepstone.base.api

import com.stepstone.base.domain.model.SearchCriteriaModel

/** A job alert as the API takes it: the search criteria it watches, its name and the e-mail address it goes to. */
class AlertApi(criteria: SearchCriteriaModel, val name: String?, val email: String?) : SearchCriteriaApi(criteria)
