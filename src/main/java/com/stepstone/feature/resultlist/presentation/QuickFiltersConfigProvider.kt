/*
 * Reads a remote config string and treats every value but the exact "false" as enabled.
 */
package com.stepstone.feature.resultlist.presentation

import app.repository.ExperimentConfigStore
import ow.ExperimentConfig

/** Whether the result list offers quick filters (on unless the remote config says "false"). */
class QuickFiltersConfigProvider(private val experimentConfigStore: ExperimentConfigStore) {

    /**
     * The comparison is case-sensitive: "False" or an empty value still turns quick filters on.
     */
    fun isQuickFiltersEnabled() = experimentConfigStore.getExperimentVariant(CONFIG) != "false"

    private companion object {
        val CONFIG = ExperimentConfig(defaultValue = "true", remoteConfigKey = "resultListQuickFilters")
    }
}
