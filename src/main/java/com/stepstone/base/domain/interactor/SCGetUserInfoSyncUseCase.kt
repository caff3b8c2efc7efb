package com.stepstone.base.domain.interactor

import app.repository.AppPreferences
import com.stepstone.base.util.SCSessionUtil
import model.UserProfile

/**
 * The logged-in user as kept on the device, or null when nobody is logged in: their name is the one
 * they logged in with, their e-mail the one last loaded, else that same name.
 */
class SCGetUserInfoSyncUseCase(private val sessionUtil: SCSessionUtil, private val preferences: AppPreferences) {

    fun executeSync(): UserProfile? {
        if (!sessionUtil.isSmartLockEnabled()) return null
        val username = sessionUtil.getUsername()
        return UserProfile(name = username, email = preferences.email.ifBlank { username.orEmpty() })
    }

    operator fun invoke() = executeSync()
}
