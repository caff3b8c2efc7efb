/*
 * Builds the locale string from stored preferences.
 */
package xw

import app.repository.AppPreferences
import com.stepstone.base.util.SCLocaleUtil

/** The locale the app's pages are asked in: the interface language and the app's country. */
class LocalizationRepository(private val preferences: AppPreferences, private val localeUtil: SCLocaleUtil) {

    /**
     * A getter, so each read uses the current language and country code.
     */
    val locale: String
        get() = localeUtil.toLocaleString(preferences.language, preferences.appCountryCode)
}
