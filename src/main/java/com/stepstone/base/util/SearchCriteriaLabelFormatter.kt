/*
 * Turns search criteria into one comma-separated label made of job title, location with optional
 * radius, and any additional criteria, in that order. Blank keyword or location are replaced by
 * localized "all" strings, so the label always has at least two parts.
 */
package com.stepstone.base.util

import base.R
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.domain.model.SearchCriteriaModel
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SearchCriteriaLabelFormatter(private val resources: SCResourcesRepository) {

    fun format(searchCriteria: SearchCriteriaModel): String {
        // Elements are typed Any because additional criteria may be any objects; joinToString
        // renders each through toString.
        val textCollection: MutableList<Any> = arrayListOf()

        addJobTitle(textCollection, searchCriteria.getKeyword().getText())
        addLocation(textCollection, searchCriteria.getLocation(), searchCriteria.getRadius())
        addNonEmpty(textCollection, searchCriteria.getAdditionalCriteria())

        return textCollection.joinToString(separator = ", ")
    }

    private fun addNonEmpty(target: MutableList<Any>, values: Collection<Any>) {
        if (!values.isEmpty()) {
            target.addAll(values)
        }
    }

    private fun addJobTitle(target: MutableList<Any>, value: String) {
        // Whitespace-only keywords also count as blank.
        val jobTitle = if (value.isBlank()) {
            resources.getString(R.string.search_all_jobs)
        } else {
            value
        }
        target.add(jobTitle)
    }

    private fun addLocation(target: MutableList<Any>, location: String, radius: Int) {
        // A blank location ignores the radius entirely, and a radius of 0 yields the bare
        // location.
        val formattedLocation = when {
            location.isBlank() -> {
                resources.getString(R.string.search_all_locations)
            }
            radius != 0 -> {
                // The plural form of the unit is chosen by the radius count, for example 1 versus
                // 10.
                val distanceUnit = resources.getQuantityString(R.plurals.distance_unit, radius)
                // The pattern gets the radius and unit, and the leading space separates it from
                // the location text.
                val radiusText = String.format(
                    " " + resources.getString(R.string.alert_dialog_radius_pattern),
                    radius,
                    distanceUnit
                )
                location + radiusText
            }
            else -> {
                location
            }
        }
        target.add(formattedLocation)
    }
}
