/*
 * Counts selected filter values over all sections and regroups a flat list of values into
 * sections, each built from the item's section id used as both id and name.
 */
package com.stepstone.base.db.model.util

import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SCFilterSection

/** Counts and groups the filter values that a search selects. */
class SCFilterSectionUtil {

    /**
     * A null map counts as 0; otherwise the sizes of all value lists are added, e.g. 2 + 3 = 5.
     */
    fun countSelectedFilters(selected: Map<SCFilterSection, List<SCFilterItem>>?): Int = selected.orEmpty().values.sumOf { it.size }

    /** The selected values by their section; [screenName] is the screen that shows them. */
    fun toSelectedFilters(filters: List<SCFilterItem>, screenName: String): HashMap<SCFilterSection, ArrayList<SCFilterItem>> =
        filters.groupByTo(HashMap(), { SCFilterSection(it.sectionServerId, it.sectionServerId) }, { it })
            .mapValuesTo(HashMap()) { ArrayList(it.value) }
}
