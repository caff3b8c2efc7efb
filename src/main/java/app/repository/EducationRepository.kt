package app.repository

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import n10.b_2
import n10.v_2

/**
 * Repository interface for managing user education information.
 */
interface EducationRepository {
    /**
     * Saving takes a whole model; deleting works either by model or by Int id.
     */
    fun saveEducation(educationItemModel: SCEducationItemModel): b_2
    fun deleteEducation(educationItemModel: SCEducationItemModel): b_2
    fun getEducation(): v_2<SCEducationModel?>
    fun deleteEducationById(id: Int): b_2
}
