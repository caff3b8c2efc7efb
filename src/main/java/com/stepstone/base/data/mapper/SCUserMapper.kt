package com.stepstone.base.data.mapper

import api.payload.LanguageSearchResponse
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.WorkExperienceModel
import payload.LanguagesResponse
import payload.WorkExperiencesResponse

/** Maps the profile's GraphQL answers to the domain models. */
class SCUserMapper {

    fun mapWorkExperiences(workExperiences: List<WorkExperiencesResponse.WorkExperience>): List<WorkExperienceModel> =
        workExperiences.map {
            WorkExperienceModel(it.id, it.position.orEmpty(), it.startDate.orEmpty(), it.endDate.orEmpty(), it.companyName.orEmpty(), it.isCurrent)
        }

    fun mapLanguages(languages: List<LanguagesResponse.Language>): List<SCLanguageItemModel> =
        languages.map { SCLanguageItemModel(it.id, it.level.orEmpty()) }

    fun mapLanguageAutosuggestions(suggestions: List<LanguageSearchResponse.Suggestion>): List<SCLanguageAutosuggestionModel> =
        suggestions.map { SCLanguageAutosuggestionModel(it.id, it.name.orEmpty()) }
}
