/*
 * Saves, deletes and fetches a user's education entries asynchronously; an entry can be removed by
 * model or by Int id, and the fetched model is nullable.
 */
package app.repository

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Repository interface for managing user education information.
 */
interface EducationRepository {
    fun saveEducation(educationItemModel: SCEducationItemModel): Completable
    fun deleteEducation(educationItemModel: SCEducationItemModel): Completable
    fun getEducation(): Single<SCEducationModel?>
    fun deleteEducationById(id: Int): Completable
}
