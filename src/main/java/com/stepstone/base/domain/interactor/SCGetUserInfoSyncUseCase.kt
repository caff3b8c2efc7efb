/*
 * Returns the current user profile synchronously from the account repository.
 */
package com.stepstone.base.domain.interactor

import app.repository.UserAccountRepository
import user.UserProfile

/** The user's account profile as the device holds it: the one last loaded or set, else a blank one. */
class SCGetUserInfoSyncUseCase(private val userAccountRepository: UserAccountRepository) {

    fun executeSync(): UserProfile = userAccountRepository.getCurrentUser()

    /**
     * Lets callers write useCase() as shorthand for executeSync().
     */
    operator fun invoke() = executeSync()
}
