package app.repository

import n10.b_2
import n10.v_2

/**
 * The unread count arrives as a stream, and markAllRead completes once the reset is done.
 */
interface NotificationBadgeStore {
    fun observeUnreadCount(): v_2<Int>
    fun markAllRead(): b_2
}
