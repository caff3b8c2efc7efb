/*
 * Maps five onboarding flags one-to-one onto boolean preference keys. Each getter reads its key
 * and each setter writes it, and the object holds no state of its own.
 */
package com.stepstone.base.data.repository

import app.repository.AppPreferences
import app.repository.OnboardingState

/** Keeps each onboarding flag in the app's preferences. */
class SCOnboardingStateImpl(private val preferences: AppPreferences) : OnboardingState {

    /**
     * A flag that was never written reads as false, the same value that reset writes.
     */
    override val isOnboardingShown get() = preferences.getBoolean(ONBOARDING_SHOWN, false)
    override val isVerified get() = preferences.getBoolean(VERIFIED, false)
    override val isProfileComplete get() = preferences.getBoolean(PROFILE_COMPLETE, false)
    override val isReady get() = preferences.getBoolean(READY, false)
    override val isLocked get() = preferences.getBoolean(LOCKED, false)

    override fun setOnboardingShown(shown: Boolean) = preferences.putBoolean(ONBOARDING_SHOWN, shown)
    override fun setVerified(verified: Boolean) = preferences.putBoolean(VERIFIED, verified)
    override fun setProfileComplete(completed: Boolean) = preferences.putBoolean(PROFILE_COMPLETE, completed)
    override fun setReady(ready: Boolean) = preferences.putBoolean(READY, ready)
    override fun setLocked(locked: Boolean) = preferences.putBoolean(LOCKED, locked)

    /**
     * Writes false to every key rather than removing it, so after reset each getter returns false,
     * as it does for a key never written.
     */
    override fun reset() = listOf(ONBOARDING_SHOWN, VERIFIED, PROFILE_COMPLETE, READY, LOCKED).forEach { preferences.putBoolean(it, false) }

    /**
     * These key strings are what is stored on the device; renaming one makes that flag read as
     * false for data saved under the old key.
     */
    private companion object {
        const val ONBOARDING_SHOWN = "onboarding_shown"
        const val VERIFIED = "onboarding_verified"
        const val PROFILE_COMPLETE = "onboarding_profile_complete"
        const val READY = "onboarding_ready"
        const val LOCKED = "onboarding_locked"
    }
}
