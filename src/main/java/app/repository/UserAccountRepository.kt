package app.repository

import com.stepstone.base.domain.model.SCUserRegisterModel
import n10.b_2
import n10.o_2
import n10.v_2
import gd.ResultWrapper
import ak.AccountUpdateEvent
import vj.EmailAvailability
import vj.ProfileData
import vj.ProfileUpdateModel
import vj.RegistrationResult
import vj.UserProfile

/**
 * Repository interface for managing user accounts and profiles.
 */
interface UserAccountRepository {
    /**
     * loginFlow is passed as a plain string together with the registration model.
     */
    fun registerUser(user: SCUserRegisterModel, loginFlow: String): v_2<RegistrationResult>
    /**
     * Returns the profile directly and never null; observeCurrentUser gives the same profile as a
     * stream.
     */
    fun getCurrentUser(): UserProfile
    fun observeCurrentUser(): o_2<ResultWrapper<UserProfile>>
    fun getUserProfile(): v_2<ProfileData>
    fun checkEmailAvailability(email: String): v_2<EmailAvailability>
    fun updateUserProfile(profileUpdateModel: ProfileUpdateModel): b_2
    /**
     * Returns nothing, so callers cannot wait for the save to finish.
     */
    fun saveRegistrationData(registration: SCUserRegisterModel)
    fun confirmSecretHash(secretHash: String): b_2
    fun setUserProfile(profile: UserProfile)
    fun getUserProfileValue(): UserProfile
    fun observeAccountUpdateTimer(): o_2<AccountUpdateEvent>
}
