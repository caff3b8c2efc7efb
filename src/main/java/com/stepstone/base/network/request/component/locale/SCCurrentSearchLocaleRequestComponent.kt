/*
 * Writes the stored search locale into each URI it configures, as the "locale" query parameter.
 */
package com.stepstone.base.network.request.component.locale

import app.repository.AppPreferences
import com.stepstone.base.util.UriBuilder
import requestcomponent.RequestComponent

/** Asks in the user's search locale. */
class SCCurrentSearchLocaleRequestComponent(private val preferences: AppPreferences) : RequestComponent {

    override fun configure(uriBuilder: UriBuilder) {
        // The locale is read when configure runs, so each request carries the value current at
        // that moment.
        uriBuilder.setQueryParameter(LOCALE_PARAM, preferences.locale)
    }

    private companion object {
        const val LOCALE_PARAM = "locale"
    }
}
