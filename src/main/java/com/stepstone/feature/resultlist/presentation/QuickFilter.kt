/*
 * A sealed base holds the filter's type; its one subtype adds the section and the item that a tap
 * selects.
 */
package com.stepstone.feature.resultlist.presentation

import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SCFilterSection
import ui.QuickFilterType

/** A filter offered above the result list. */
sealed class QuickFilter(private val descriptor: QuickFilterType) {
    fun getDescriptor() = descriptor

    /** Selects one value of its section with one tap. */
    class InstantFilter(descriptor: QuickFilterType, private val section: SCFilterSection, private val item: SCFilterItem) :
        QuickFilter(descriptor) {
        fun getSection() = section
        fun getItem() = item

        override fun equals(other: Any?) =
            other is InstantFilter && other.getDescriptor() == getDescriptor() && other.section == section && other.item == item

        /**
         * Hashes by the item alone. This agrees with equals, which also compares the item, so
         * equal filters hash alike.
         */
        override fun hashCode() = item.hashCode()
    }
}
