/*
 * Builds language_COUNTRY strings and answers two remote-config questions. It looks up its stores
 * through ServiceLocator on every call instead of holding them.
 */
package com.stepstone.base.util

import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import di.ServiceLocator
import ow.ExperimentConfig

/** Locale strings as the server reads them: language_COUNTRY. */
class SCLocaleUtil {
    /**
     * Only the country is upper-cased: ("de", "at") gives "de_AT", and the language stays as
     * given.
     */
    fun toLocaleString(language: String, countryCode: String): String = "${language}_${countryCode.uppercase()}"

    /** Whether a job link of another country may switch the app's country (off unless the remote config says "true"). */
    fun isCountrySwitchEnabled() =
        ServiceLocator.getInstance(ExperimentConfigStore::class.java).getExperimentVariant(COUNTRY_SWITCH) == "true"

    /** Whether the app's locale is one that the remote config lists (comma-separated) for the light mode. */
    fun isLightModeLocale(): Boolean {
        val preferences = ServiceLocator.getInstance(AppPreferences::class.java)
        val locales = ServiceLocator.getInstance(ExperimentConfigStore::class.java).getExperimentVariant(LIGHT_MODE_LOCALES)
        // With a config of "de_DE, fr_FR", the locale de_DE matches because each entry is trimmed.
        // The empty default splits into one empty entry, which no built locale, always holding
        // "_", can match.
        return toLocaleString(preferences.language, preferences.appCountryCode) in locales.split(',').map { it.trim() }
    }

    private companion object {
        val COUNTRY_SWITCH = ExperimentConfig(defaultValue = "false", remoteConfigKey = "countrySwitch")
        val LIGHT_MODE_LOCALES = ExperimentConfig(defaultValue = "", remoteConfigKey = "lightModeLocales")
    }
}
