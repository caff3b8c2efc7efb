package app.repository

import n10.b_2
import wm.LanguageOption

interface LanguageRepository {
    /**
     * A null chosenLanguage is accepted; search results may be null rather than empty.
     */
    fun saveLanguage(chosenLanguage: String?): b_2

    fun searchLanguages(params: String?): List<LanguageOption>?
}
