/*
 * Combines network calls for the profile, the e-mail check, the name update and the secret hash
 * with two values kept on the device, the profile and the registration data, reached through
 * delegated properties. The current user is resolved in order: a profile set with setUserProfile,
 * then the mapped stored profile, then an empty profile. getUserProfile is the only member that
 * writes the stored profile, and saveRegistrationData the only one that writes the registration
 * data.
 */
package com.stepstone.base.data.repository

import ak.AccountUpdateEvent
import app.repository.UserAccountRepository
import com.stepstone.base.api.StatusData
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import entity.ProfileData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import result.ResultWrapper
import user.UserProfile
import vj.ProfileUpdateModel
import vj.RegistrationResult

/**
 * The user's account: the profile, e-mail status, name update and activation go to the job board's user
 * endpoints; the loaded profile and the registration data are kept on the device through their local data
 * sources, and the current user is the one set here, else the stored profile's.
 */
class SCUserAccountRepositoryImpl(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager,
    userProfileLocalDataSource: SCUserProfileLocalDataSource,
    registerUserProfileLocalDataSource: SCRegisterUserProfileLocalDataSource,
    private val userMapper: SCUserMapper
) : UserAccountRepository {

    /**
     * Each read or assignment goes through the local data source, so it parses or writes the JSON
     * preference every time.
     */
    private var storedProfile by userProfileLocalDataSource
    private var registration by registerUserProfileLocalDataSource

    /**
     * Volatile, so a profile set on one thread is seen by readers on Rx threads; it is kept only
     * in memory.
     */
    @Volatile
    private var userProfile: UserProfile? = null

    /**
     * The registration data is stored when the Single runs, not when it is built; no request is
     * sent, and the result only carries loginFlow back.
     */
    override fun registerUser(user: SCUserRegisterModel, loginFlow: String): Single<RegistrationResult> =
        Single.fromCallable {
            saveRegistrationData(user)
            RegistrationResult(loginFlow)
        }

    override fun getCurrentUser(): UserProfile = getUserProfileValue()

    /**
     * Emits once, at subscription, and has no empty-profile fallback, unlike getUserProfileValue.
     */
    override fun observeCurrentUser(): Observable<ResultWrapper<UserProfile>> =
        Observable.fromCallable { ResultWrapper(userProfile ?: userMapper.map(storedProfile)) }

    override fun getUserProfile(): Single<ProfileData> = Single.fromCallable {
        // An answer without data fails the Single and leaves the stored profile as it was; a
        // received profile is stored before it is emitted, so later current-user reads can fall
        // back to it.
        val profile = requestManager.executeBlocking(requestFactory.createUserProfileRequest()).data
            ?: throw NoSuchElementException("The profile answer holds no profile")
        storedProfile = profile
        profile
    }

    override fun checkEmailAvailability(email: String): Single<StatusData> = Single.fromCallable {
        // As in getUserProfile, an answer without data fails the Single.
        requestManager.executeBlocking(requestFactory.createEmailVerifyRequest(email)).data
            ?: throw NoSuchElementException("The status answer holds no status")
    }

    override fun updateUserProfile(profileUpdateModel: ProfileUpdateModel): Completable = Completable.fromAction {
        // Sends only the first and last name; the answer is not read, so only an exception from
        // the request fails the Completable.
        requestManager.executeBlocking(requestFactory.createNameRequest(profileUpdateModel.firstName, profileUpdateModel.lastName))
    }

    override fun saveRegistrationData(registration: SCUserRegisterModel) {
        // The parameter is non-null, so this writes the JSON and never removes the stored
        // registration.
        this.registration = registration
    }

    override fun confirmSecretHash(secretHash: String): Completable = Completable.fromAction {
        requestManager.executeBlocking(requestFactory.createSecretHashRequest(secretHash))
    }

    override fun setUserProfile(profile: UserProfile) {
        // Takes precedence over the stored profile in every current-user read until another
        // profile is set; nothing here clears it.
        userProfile = profile
    }

    /**
     * When no profile was set and the mapper gives null, UserProfile(null, null) is returned, so
     * this never returns null.
     */
    override fun getUserProfileValue(): UserProfile = userProfile ?: userMapper.map(storedProfile) ?: UserProfile(null, null)

    /** No account update is timed here, so nothing is emitted. */
    override fun observeAccountUpdateTimer(): Observable<AccountUpdateEvent> = Observable.never()
}
