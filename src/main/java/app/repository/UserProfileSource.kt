package app.repository

import n10.v_2
import vj.UserProfile

/**
 * Source for fetching user profile data.
 */
interface UserProfileSource {
    /**
     * The profile arrives as an asynchronous result.
     */
    fun getUserProfile(): v_2<UserProfile>
}
