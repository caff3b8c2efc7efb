/*
 * Adds a locale query parameter to requests.
 */
package locale

import com.stepstone.base.util.UriBuilder
import requestcomponent.RequestComponent

/** A locale given by country and language, asked in as "<language>_<COUNTRY>". */
class LocaleParams(val countryCode: String, val languageCode: String) : RequestComponent {

    override fun configure(uriBuilder: UriBuilder) {
        // For example, language "de" with country "at" gives locale=de_AT; the language is sent
        // unchanged.
        uriBuilder.setQueryParameter("locale", "${languageCode}_${countryCode.uppercase()}")
    }
}
