package app.repository

import com.stepstone.base.domain.model.WorkExperienceModel
import n10.b_2
import n10.v_2

/**
 * Repository for managing work experience information.
 */
interface WorkExperienceRepository {
    fun saveWorkExperience(workExperienceModel: WorkExperienceModel): b_2
    /**
     * Deletion takes only the Int id, while saving and updating take the whole model.
     */
    fun deleteWorkExperience(id: Int): b_2
    fun getWorkExperiences(): v_2<List<WorkExperienceModel>>
    fun updateWorkExperience(workExperienceModel: WorkExperienceModel): b_2
}
