package com.stepstone.base.util

import app.repository.ExperimentConfigStore
import di.ServiceLocator
import ow.ExperimentConfig

/** Locale strings as the server reads them: language_COUNTRY. */
class SCLocaleUtil {
    fun toLocaleString(language: String, countryCode: String): String = "${language}_${countryCode.uppercase()}"

    /** Whether a job link of another country may switch the app's country (off unless the remote config says "true"). */
    fun isCountrySwitchEnabled() =
        ServiceLocator.getInstance(ExperimentConfigStore::class.java).getExperimentVariant(COUNTRY_SWITCH) == "true"

    private companion object {
        val COUNTRY_SWITCH = ExperimentConfig(defaultValue = "false", remoteConfigKey = "countrySwitch")
    }
}
