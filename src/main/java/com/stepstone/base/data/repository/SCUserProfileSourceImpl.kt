/*
 * Fetches the account profile through the account repository and maps it to the app's UserProfile.
 */
package com.stepstone.base.data.repository

import app.repository.UserAccountRepository
import app.repository.UserProfileSource
import com.stepstone.base.data.mapper.SCUserMapper
import io.reactivex.Single
import user.UserProfile

/** The user's profile as the app shows it, loaded through the user's account. */
class SCUserProfileSourceImpl(
    private val userAccountRepository: UserAccountRepository,
    private val userMapper: SCUserMapper
) : UserProfileSource {

    /**
     * When the mapper returns null, checkNotNull fails the Single with IllegalStateException.
     */
    override fun getUserProfile(): Single<UserProfile> = userAccountRepository.getUserProfile().map { checkNotNull(userMapper.map(it)) }
}
