/*
 * isEnabled is a getter, not a stored value, so each read asks the store again, and only the exact
 * string "true" enables it.
 */
package com.stepstone.base.util.experiment.resultlist

import app.repository.ExperimentConfigStore
import ow.ExperimentConfig

/** Whether the result list shows its search bar instead of the toolbar (off unless the remote config says "true"). */
class ResultListSearchBarConfig(private val experimentConfigStore: ExperimentConfigStore) {

    val isEnabled: Boolean
        get() = experimentConfigStore.getExperimentVariant(CONFIG) == "true"

    private companion object {
        val CONFIG = ExperimentConfig(defaultValue = "false", remoteConfigKey = "resultListSearchBar")
    }
}
