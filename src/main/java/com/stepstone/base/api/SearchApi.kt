package com.stepstone.base.api

import com.stepstone.base.domain.model.SearchCriteriaModel

/** The criteria of a search page. */
class SearchApi(criteria: SearchCriteriaModel) : SearchCriteriaApi(criteria)
