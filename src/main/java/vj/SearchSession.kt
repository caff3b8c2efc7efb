package vj

import com.stepstone.base.domain.model.SearchCriteriaModel

/** A run of searches with the same criteria: the recent search's id and its criteria. */
data class SearchSession(val searchId: Int, val searchCriteria: SearchCriteriaModel)
