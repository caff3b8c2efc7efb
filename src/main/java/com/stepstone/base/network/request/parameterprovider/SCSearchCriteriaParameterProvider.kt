/*
 * Each add method writes one criterion into the UriBuilder it is given. List criteria add their
 * parameter once per id, and an empty list adds nothing. The locale is set rather than added.
 */
package com.stepstone.base.network.request.parameterprovider

import app.repository.AppPreferences
import com.stepstone.base.util.UriBuilder

/** Writes search criteria into a URL's query, the same way for searches, counts and alerts. */
class SCSearchCriteriaParameterProvider(private val preferences: AppPreferences) {

    fun addKeywords(uriBuilder: UriBuilder, keywords: String?) = uriBuilder.addParam("keywords", keywords)

    /**
     * The two bounds go through addParam separately, rangeMin first.
     */
    fun addRange(uriBuilder: UriBuilder, rangeMin: Int?, rangeMax: Int?) {
        uriBuilder.addParam("rangeMin", rangeMin)
        uriBuilder.addParam("rangeMax", rangeMax)
    }

    /**
     * One "categories" parameter per id, in list order: ["a", "b"] adds two parameters, a and then
     * b.
     */
    fun addCategories(uriBuilder: UriBuilder, categoryIds: List<String>) = categoryIds.forEach { uriBuilder.appendQueryParameter("categories", it) }

    /**
     * Works like addCategories, under the "locations" name.
     */
    fun addLocations(uriBuilder: UriBuilder, locationIds: List<String>) = locationIds.forEach { uriBuilder.appendQueryParameter("locations", it) }

    /**
     * Uses setQueryParameter where the other criteria use addParam or appendQueryParameter.
     */
    fun addSearchLocale(uriBuilder: UriBuilder, locale: String) = uriBuilder.setQueryParameter("locale", locale)

    /** The search locale as the server names it. */
    fun convert(): String = preferences.locale
}
