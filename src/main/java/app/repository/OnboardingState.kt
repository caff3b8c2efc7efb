package app.repository

/**
 * Manages user onboarding state and profile completion status.
 */
interface OnboardingState {
    /**
     * Checks if the onboarding has been shown.
     */
    val isOnboardingShown: Boolean

    /**
     * Checks if user is verified.
     */
    val isVerified: Boolean

    /**
     * Checks if user has completed their profile.
     */
    val isProfileComplete: Boolean

    /**
     * Checks if the app is ready.
     */
    val isReady: Boolean

    /**
     * Checks if the app is locked.
     */
    val isLocked: Boolean

    /**
     * Each setter pairs with the property of the same name above; reset restores all of them
     * together.
     */
    fun setOnboardingShown(shown: Boolean)
    fun setVerified(verified: Boolean)
    fun setProfileComplete(completed: Boolean)
    fun setReady(ready: Boolean)
    fun setLocked(locked: Boolean)
    fun reset()
}
