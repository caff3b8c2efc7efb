package app.repository

import io.reactivex.Single
import user.UserProfile

/**
 * Source for fetching user profile data.
 */
interface UserProfileSource {
    /**
     * The profile arrives as an asynchronous result.
     */
    fun getUserProfile(): Single<UserProfile>
}
