/*
 * Reads the variant through the store and compares it with "true" exactly, so any other value,
 * such as "TRUE" or "1", turns the generator off.
 */
package com.stepstone.base.util.experiment.listing

import app.repository.ExperimentConfigStore
import ow.ExperimentConfig

/** Whether the cover letter generator is offered on the listing screens (on unless the remote config says "false"). */
class CoverLetterGeneratorExperiment(private val experimentConfigStore: ExperimentConfigStore) {

    fun isCoverLetterEnabled() = experimentConfigStore.getExperimentVariant(CONFIG) == "true"

    private companion object {
        val CONFIG = ExperimentConfig(defaultValue = "true", remoteConfigKey = "coverLetterGenerator")
    }
}
