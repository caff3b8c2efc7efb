/*
 * Saves, updates, deletes by Int id and lists work experience entries, with writes returned as
 * Completable and the list as a Single.
 */
package app.repository

import com.stepstone.base.domain.model.WorkExperienceModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Repository for managing work experience information.
 */
interface WorkExperienceRepository {
    fun saveWorkExperience(workExperienceModel: WorkExperienceModel): Completable
    fun deleteWorkExperience(id: Int): Completable
    fun getWorkExperiences(): Single<List<WorkExperienceModel>>
    fun updateWorkExperience(workExperienceModel: WorkExperienceModel): Completable
}
