/*
 * Reads five criteria values once, at construction, into fields shaped as the API takes them;
 * subclasses add their own fields.
 */
package com.stepstone.base.api

import com.stepstone.base.domain.model.SearchCriteriaModel

/** The criteria of a search or count as the API takes them. */
open class SearchCriteriaApi(criteria: SearchCriteriaModel) {
    val keywords: String? = criteria.keywords
    val rangeMin: Int? = criteria.rangeMin
    val rangeMax: Int? = criteria.rangeMax
    val categoryIds: List<String> = criteria.categoryIds
    val locationIds: List<String> = criteria.locationIds
}
