package app.repository

import io.reactivex.Completable

/**
 * Handler interface for logout operations.
 */
interface LogoutHandler {
    /**
     * Logs out the current user.
     *
     * @param forceLogOut Whether the logout is forced.
     * @return Completable that completes when logout is finished.
     */
    fun logout(forceLogOut: Boolean): Completable
}
