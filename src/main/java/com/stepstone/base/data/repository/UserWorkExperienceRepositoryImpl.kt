/*
 * Exposes work-experience requests as RxJava Singles and Completables that run blocking network
 * calls through requestManager on subscription. Reads map the user's work-experience list through
 * userMapper, saves and deletes complete when the call returns, and update is the only method that
 * inspects the response body and fails on reported errors.
 */
package com.stepstone.base.data.repository

import com.android.volley.VolleyError
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import errors.RequestException
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.WorkExperienceRepository

@Singleton
class UserWorkExperienceRepositoryImpl @Inject constructor(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val userMapper: SCUserMapper
) : WorkExperienceRepository {
    override fun saveWorkExperience(workExperienceModel: WorkExperienceModel): Completable =
            Completable.fromCallable {
                // Errors carried inside the response are not checked here, unlike
                // updateWorkExperience.
                requestManager.executeBlocking(requestFactory.createWorkExperienceRequest(workExperienceModel))
            }

    override fun deleteWorkExperience(id: Int): Completable =
            Completable.fromCallable {
                requestManager.executeBlocking(requestFactory.createWorkExperienceDeleteRequest(id))
            }

    override fun getWorkExperiences(): Single<List<WorkExperienceModel>> =
            Single.fromCallable {
                // A missing data, user or list becomes an empty list before mapping.
                requestManager.executeBlocking(requestFactory.createWorkExperiencesRequest()).data()?.user()?.workExperiences() ?: emptyList()
            }.map(userMapper::mapWorkExperiences)

    // Fails with the first error message of the response, if the response carries any errors
    override fun updateWorkExperience(workExperienceModel: WorkExperienceModel): Completable =
        Single.fromCallable {
            // A Single is used so the response reaches flatMapCompletable for inspection.
            requestManager.executeBlocking(requestFactory.createWorkExperienceUpdateRequest(workExperienceModel))
        }.flatMapCompletable {
            // isNullOrEmpty treats both a null and an empty errors list as success.
            if (!it.errors().isNullOrEmpty()) {
                // With two errors in the list, only the first one's message goes into the
                // VolleyError.
                Completable.error(RequestException(VolleyError(it.errors()?.firstOrNull()?.message())))
            } else Completable.complete()
        }
}
