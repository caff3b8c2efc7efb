package app.repository

import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import io.reactivex.Completable
import io.reactivex.Single
import params.LanguageSearchParams

/**
 * Repository for managing language settings.
 */
interface LanguageSettingsRepository {
    fun getLanguages(): Single<List<SCLanguageItemModel>>
    fun deleteLanguage(id: Int): Completable
    fun addLanguage(languageItemModel: SCLanguageItemModel): Completable

    /**
     * The selected language is passed as a model, the same type that addLanguage takes.
     */
    fun selectLanguage(languageItemModel: SCLanguageItemModel): Completable
    fun searchLanguages(paramsModel: LanguageSearchParams): Single<List<SCLanguageAutosuggestionModel>>
}
