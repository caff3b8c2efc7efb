package com.stepstone.base.domain.interactor

import app.repository.AppPreferences
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Observable
import model.UserProfile
import timber.log.Timber
import usecase.UseCase

/** Loads the logged-in user's profile from the API and keeps their e-mail; the parameter is a tag for the log. */
class SCRefreshUserInfoUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val preferences: AppPreferences,
) : UseCase<UserProfile, String>() {

    override fun buildObservable(params: String): Observable<UserProfile> = Observable.fromCallable {
        Timber.d("%s: refreshing the user info", params)
        val profile = checkNotNull(requestManager.executeBlocking(requestFactory.createUserProfileRequest()).data) { "No profile" }
        val name = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ").trim()
        profile.email?.let { preferences.setEmail(it) }
        UserProfile(name, profile.email)
    }
}
