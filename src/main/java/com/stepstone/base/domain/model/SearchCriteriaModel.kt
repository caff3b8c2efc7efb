package com.stepstone.base.domain.model

/** What the user searches for: keywords, a range around the locations, categories and locations. */
data class SearchCriteriaModel(
    val keywords: String? = null,
    val rangeMin: Int? = null,
    val rangeMax: Int? = null,
    val categoryIds: List<String> = emptyList(),
    val locationIds: List<String> = emptyList(),
)
