/*
 * One filter value with its section id, display name and a result count, defaulting to 0, and it
 * is Serializable.
 */
package com.stepstone.base.db.model

import java.io.Serializable

/** One value of a search filter, such as a category, in the section [sectionServerId]. */
data class SCFilterItem(val sectionServerId: String, val serverId: String, val name: String, val count: Int = 0) : Serializable {

    /** Orders items by section, then by their own id. */
    class ItemComparator : Comparator<SCFilterItem> {
        /**
         * Compares section ids first, then item ids, as strings: ("a", "2") sorts before ("b",
         * "1"); name and count are ignored.
         */
        override fun compare(a: SCFilterItem, b: SCFilterItem) =
            compareValuesBy(a, b, SCFilterItem::sectionServerId, SCFilterItem::serverId)
    }
}
