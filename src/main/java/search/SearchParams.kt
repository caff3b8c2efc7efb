package search

import com.stepstone.base.domain.model.SearchCriteriaModel

/** A search: its criteria, the page asked for and the order. */
data class SearchParams(
    val criteria: SearchCriteriaModel,
    val page: Int,
    val sortKey: String,
    val sortOrder: String,
    val shouldRequestOffersFromMainSectionOnly: Boolean,
)
