package app.repository

import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import n10.b_2
import n10.v_2
import vj.LanguageSearchParams

/**
 * Repository for managing language settings.
 */
interface LanguageSettingsRepository {
    fun getLanguages(): v_2<List<SCLanguageItemModel>>
    fun getLanguageById(id: Int): b_2
    fun deleteLanguage(languageItemModel: SCLanguageItemModel): b_2

    /**
     * The selected language is passed as a model, the same type that deleteLanguage takes.
     */
    fun selectLanguage(languageItemModel: SCLanguageItemModel): b_2
    fun searchLanguages(paramsModel: LanguageSearchParams): v_2<List<SCLanguageAutosuggestionModel>>
}
