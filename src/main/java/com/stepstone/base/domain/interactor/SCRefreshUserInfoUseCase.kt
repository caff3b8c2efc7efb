/*
 * Fetches the user profile, saves a non-null e-mail to the preferences, and maps the profile into
 * a UserProfile.
 */
package com.stepstone.base.domain.interactor

import app.repository.AppPreferences
import app.repository.UserAccountRepository
import com.stepstone.base.data.mapper.SCUserMapper
import io.reactivex.Observable
import timber.log.Timber
import usecase.UseCase
import user.UserProfile

/** Loads the logged-in user's profile from the API into their account and keeps their e-mail; the parameter is a tag for the log. */
class SCRefreshUserInfoUseCase(
    private val userAccountRepository: UserAccountRepository,
    private val userMapper: SCUserMapper,
    private val preferences: AppPreferences,
) : UseCase<UserProfile, String>() {

    /**
     * defer delays the log and the profile request until subscription, once per subscriber.
     */
    override fun buildObservable(params: String): Observable<UserProfile> = Observable.defer {
        Timber.d("%s: refreshing the user info", params)
        userAccountRepository.getUserProfile().map { profile ->
            profile.email?.let { preferences.setEmail(it) }
            // A null result from the mapper throws IllegalStateException, which reaches
            // subscribers as onError.
            checkNotNull(userMapper.map(profile))
        }.toObservable()
    }
}
