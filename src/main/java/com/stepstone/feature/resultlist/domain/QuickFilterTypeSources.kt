/*
 * Supplies the remote type names and the local types that the quick filter provider matches, and
 * the assembler that builds filters from the matched types.
 */
package com.stepstone.feature.resultlist.domain

import app.repository.ExperimentConfigStore
import com.stepstone.base.db.model.SCFilterSection
import com.stepstone.feature.resultlist.presentation.QuickFilter
import ow.ExperimentConfig
import ui.QuickFilterType

/** The quick filter types that the remote config offers, by name, comma-separated (all of them by default). */
class GetRemoteQuickFilterTypesUseCase(private val experimentConfigStore: ExperimentConfigStore) {

    /**
     * Splits the variant on commas, trims each part and drops blanks: " A,,B " gives [A, B], and
     * an empty variant offers no types.
     */
    fun getQuickFilterTypes(): List<String> =
        experimentConfigStore.getExperimentVariant(CONFIG).split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private companion object {
        /**
         * Without a remote value every local type is offered, in enum order.
         */
        val CONFIG = ExperimentConfig(defaultValue = QuickFilterType.values().joinToString(",") { it.name }, remoteConfigKey = "resultListQuickFilterTypes")
    }
}

/** The quick filter types that this app can show. */
class GetLocalQuickFilterTypesUseCase {
    fun getQuickFilterTypes(): List<QuickFilterType> = QuickFilterType.values().toList()
}

/** Makes an instant filter of each type whose section offers values: it selects the value with the most listings. */
class QuickFilterAssembler {
    fun assemble(types: List<QuickFilterType>, sections: List<SCFilterSection>): List<QuickFilter> = types.mapNotNull { type ->
        val section = sections.firstOrNull { it.getServerId() == type.getSectionServerId() }
        // A missing section, or one with no items, gives null and the type is skipped. On tied
        // counts maxByOrNull keeps the first item.
        val item = section?.items?.maxByOrNull { it.count }
        if (item == null) null else QuickFilter.InstantFilter(type, section, item)
    }
}
