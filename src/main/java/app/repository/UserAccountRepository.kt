/*
 * Registers users, reads and observes the current profile, checks email availability, updates
 * profile data, confirms a secret hash, and exposes a stream of account update timer events.
 */
package app.repository

import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.api.StatusData
import entity.ProfileData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import result.ResultWrapper
import ak.AccountUpdateEvent
import vj.ProfileUpdateModel
import vj.RegistrationResult
import user.UserProfile

/**
 * Repository interface for managing user accounts and profiles.
 */
interface UserAccountRepository {
    fun registerUser(user: SCUserRegisterModel, loginFlow: String): Single<RegistrationResult>
    /**
     * Returns the profile directly, while observeCurrentUser streams it wrapped in ResultWrapper.
     */
    fun getCurrentUser(): UserProfile
    fun observeCurrentUser(): Observable<ResultWrapper<UserProfile>>
    fun getUserProfile(): Single<ProfileData>
    fun checkEmailAvailability(email: String): Single<StatusData>
    fun updateUserProfile(profileUpdateModel: ProfileUpdateModel): Completable
    /**
     * Returns Unit, unlike registerUser, which emits a RegistrationResult.
     */
    fun saveRegistrationData(registration: SCUserRegisterModel)
    fun confirmSecretHash(secretHash: String): Completable
    fun setUserProfile(profile: UserProfile)
    fun getUserProfileValue(): UserProfile
    fun observeAccountUpdateTimer(): Observable<AccountUpdateEvent>
}
