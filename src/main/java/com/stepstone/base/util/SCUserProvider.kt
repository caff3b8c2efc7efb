/*
 * Exposes the cached user profile and registration model and derives a display name from them.
 * Both fields are delegated properties, so each read goes to the data source's getValue. The
 * profile is mapped again on every getUserProfile call.
 */
package com.stepstone.base.util

import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.data.repository.SCRegisterUserProfileLocalDataSource
import com.stepstone.base.data.repository.SCUserProfileLocalDataSource
import com.stepstone.base.domain.model.SCUserRegisterModel
import javax.inject.Inject
import javax.inject.Singleton
import user.UserProfile

/**
 * Provides access to the current logged in user data
 */
@Singleton
class SCUserProvider @Inject constructor(
    private val userProfileLocalDataSource: SCUserProfileLocalDataSource,
    private val registerUserProfileLocalDataSource: SCRegisterUserProfileLocalDataSource,
    private val userMapper: SCUserMapper
) {

    private val cachedUserProfile by userProfileLocalDataSource

    private val cachedRegisterUserModel: SCUserRegisterModel? by registerUserProfileLocalDataSource

    fun getUserProfile(): UserProfile? {
        return userMapper.map(cachedUserProfile)
    }

    fun getUserDisplayName(): String? {
        // No profile gives null, and a profile without a registration model gives the profile's
        // name. With both present, the registration name is returned only if it differs from the
        // profile name. For example, profile "Ann" and registration "Ann" give null, while "Ann"
        // and "Anna" give "Anna".
        return if (getUserProfile() == null) {
            null
        } else if (getUserProfile() != null && getRegisterUserModel() == null) {
            getUserProfile()?.getDisplayName()
        } else {
            if (getRegisterUserModel() != null && (getUserProfile()?.getDisplayName() != getRegisterUserModel()?.getDisplayName()))
                getRegisterUserModel()?.getDisplayName()
            else null
        }
    }

    fun getRegisterUserModel(): SCUserRegisterModel? = cachedRegisterUserModel
}
