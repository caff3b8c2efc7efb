/*
 * Writes a locale string, built from the app's language and country, into each URI it configures.
 */
package com.stepstone.base.network.request.component.locale

import app.repository.AppPreferences
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.UriBuilder
import requestcomponent.RequestComponent

/** Asks in the app's interface language. */
class SCCurrentUiLocaleRequestComponent(private val preferences: AppPreferences, private val localeUtil: SCLocaleUtil) : RequestComponent {

    override fun configure(uriBuilder: UriBuilder) {
        // Language and country code are read at configure time and combined by localeUtil, under
        // the same "locale" parameter name that the search-locale component uses.
        uriBuilder.setQueryParameter(LOCALE_PARAM, localeUtil.toLocaleString(preferences.language, preferences.appCountryCode))
    }

    private companion object {
        const val LOCALE_PARAM = "locale"
    }
}
