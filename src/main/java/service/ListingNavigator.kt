/*
 * Declares what the notification layer offers. It builds styled titles and pending intents, and
 * creates channels with one importance per channel group. It posts big-text or inbox notifications
 * to a channel, with an optional summary. It can cancel one notification by tag and id, every
 * single tagged one, or all of them.
 */
package service

import android.app.Notification
import android.app.PendingIntent
import android.text.Spanned
import androidx.core.app.TaskStackBuilder
import ui.BigTextNotification
import ui.InboxNotification

/** Posts, groups and cancels the app's background notifications. */
interface ListingNavigator {
    fun showBigTextNotification(notification: BigTextNotification, channelId: String, showSummary: Boolean)
    fun isChannelEnabled(channelId: String): Boolean
    /**
     * The extra description may be null; the result is a styled Spanned, not a plain string.
     */
    fun buildStyledTitle(highlightedTitle: String, extraDescription: String?): Spanned
    fun createNotificationChannels(
        jobAlertsImportance: Int,
        recentSearchesImportance: Int,
        tipsAndFeedbackImportance: Int,
        placeholderImportance: Int,
        synchronizationImportance: Int
    )
    fun cancelSingleTaggedNotifications()
    fun showInboxNotification(notification: InboxNotification, channelId: String, showSummary: Boolean)
    fun createPendingIntent(id: String, stackBuilder: TaskStackBuilder): PendingIntent
    fun createHomePendingIntent(): PendingIntent
    fun cancelNotification(tag: String, id: String)
    fun areNotificationsEnabled(): Boolean
    /**
     * Returns the Notification instead of posting it, so the caller decides where it is shown.
     */
    fun createSyncNotification(notificationGroup: String): Notification
    fun cancelAllNotifications()
}
