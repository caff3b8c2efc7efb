/*
 * Saves a nullable chosen language; searchLanguages answers synchronously and may return null.
 */
package app.repository

import io.reactivex.Completable
import wm.LanguageOption

interface LanguageRepository {
    fun saveLanguage(chosenLanguage: String?): Completable

    fun searchLanguages(params: String?): List<LanguageOption>?
}
