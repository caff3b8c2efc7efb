package com.stepstone.base.db.model

import com.stepstone.base.domain.model.SearchCriteriaModel

/** A recent search: its id, criteria and session, how many offers it found and when it was made. */
data class SearchModel(
    val id: Int,
    override val searchCriteria: SearchCriteriaModel,
    override val authToken: String = "",
    val offersCount: Int = 0,
    val timestamp: Long = 0
) : SCAbstractSearch()
