/*
 * The variant under "reportJobAdList" is read on every call and must be exactly "true", so a
 * changed variant applies without a new instance.
 */
package com.stepstone.base.util.experiment.listing

import app.repository.ExperimentConfigStore
import ow.ExperimentConfig

/** Whether reporting a listing offers the list of report reasons (off unless the remote config says "true"). */
class ReportThirdPartyContentExperiment(private val experimentConfigStore: ExperimentConfigStore) {

    fun isReportJobAdListEnabled() = experimentConfigStore.getExperimentVariant(CONFIG) == "true"

    private companion object {
        val CONFIG = ExperimentConfig(defaultValue = "false", remoteConfigKey = "reportJobAdList")
    }
}
