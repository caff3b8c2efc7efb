/*
 * Reads the unread count once as a Single and marks everything read.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationBadgeStore {
    fun observeUnreadCount(): Single<Int>
    fun markAllRead(): Completable
}
