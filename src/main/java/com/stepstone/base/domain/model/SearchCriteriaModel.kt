/*
 * Keeps a search's criteria in nullable or defaulted fields and exposes them through getters that
 * turn nulls into empty or zero values.
 */
package com.stepstone.base.domain.model

/**
 * What the user searches for: keywords, a range around the locations, categories and locations, as
 * the search requests send them; and, as a label shows them, the location's name and any additional
 * criteria. The radius is the range's upper end.
 */
data class SearchCriteriaModel(
    val keywords: String? = null,
    val rangeMin: Int? = null,
    val rangeMax: Int? = null,
    val categoryIds: List<String> = emptyList(),
    val locationIds: List<String> = emptyList(),
    val locationName: String = "",
    val otherCriteria: List<Any> = emptyList(),
) {
    /**
     * A null keywords string gives a Keyword with empty text.
     */
    fun getKeyword() = Keyword(keywords.orEmpty())

    fun getLocation() = locationName

    /**
     * With no upper range this gives 0, so rangeMax = 25 gives 25 while rangeMin plays no part.
     */
    fun getRadius() = rangeMax ?: 0

    fun getAdditionalCriteria(): Collection<Any> = otherCriteria

    /** The words searched for. */
    class Keyword(private val text: String) {
        fun getText() = text
    }
}
