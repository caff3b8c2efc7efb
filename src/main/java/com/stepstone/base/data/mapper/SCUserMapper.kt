/*
 * Turns profile, work-experience, language and language-suggestion responses into domain models.
 * Missing text fields become empty strings.
 */
package com.stepstone.base.data.mapper

import api.payload.LanguageSearchResponse
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.WorkExperienceModel
import entity.ProfileData
import payload.LanguagesResponse
import payload.WorkExperiencesResponse
import user.UserProfile

/** Maps the profile's GraphQL answers and the stored account profile to the domain models. */
class SCUserMapper {

    /**
     * A null profile gives a null user profile instead of an empty one.
     */
    fun map(profile: ProfileData?): UserProfile? = profile?.let { UserProfile(it.firstName, it.lastName, it.email) }

    fun mapWorkExperiences(workExperiences: List<WorkExperiencesResponse.WorkExperience>): List<WorkExperienceModel> =
        workExperiences.map {
            // Ids and the current-job flag are passed on unchanged; the position, both dates and
            // the company name default to empty strings.
            WorkExperienceModel(it.id, it.position.orEmpty(), it.startDate.orEmpty(), it.endDate.orEmpty(), it.companyName.orEmpty(), it.isCurrent)
        }

    fun mapLanguages(languages: List<LanguagesResponse.Language>): List<SCLanguageItemModel> =
        languages.map { SCLanguageItemModel(it.id, it.level.orEmpty()) }

    fun mapLanguageAutosuggestions(suggestions: List<LanguageSearchResponse.Suggestion>): List<SCLanguageAutosuggestionModel> =
        suggestions.map { SCLanguageAutosuggestionModel(it.id, it.name.orEmpty()) }
}
