/*
 * Builds and posts the app's Android notifications, each grouped under its tag with an optional
 * summary, and also creates channels, builds pending intents and cancels notifications. String ids
 * and tags become integer notification ids through String.hashCode. A content notification is
 * keyed by (tag, hash of id) and its summary by (tag, hash of tag), and
 * cancelSingleTaggedNotifications relies on that second form to recognise summaries. The small
 * icon and accent colour come from the brand theme stored in shared preferences and the
 * GLOBAL_BRAND feature, and are resolved once on first use. On Android 8 and later, channels must
 * be created through createNotificationChannels before notifications posted to those channel ids
 * are shown.
 */
package com.stepstone.base.data.service

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.service.notification.StatusBarNotification
import android.text.Spanned
import android.text.TextUtils
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import checks.Checks
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import com.stepstone.base.util.HtmlUtils
import com.stepstone.base.util.theme.BrandTheme
import ow.FeatureConfig
import javax.inject.Singleton
import navigation.HomeIntentFactory
import resources.AttrResources
import resources.StringResources
import apply.ApplyButtonDependency
import service.ListingNavigator
import theme.ThemeUtils
import toothpick.InjectConstructor
import ui.BaseNotification
import ui.BigTextNotification
import ui.InboxNotification

@Singleton
@InjectConstructor
class SCBackgroundNotificationServiceImpl(
    private val application: Application,
    private val homeIntentFactory: HomeIntentFactory,
    private val sharedPreferencesRepository: SCSharedPreferencesRepository,
    private val featureResolver: ApplyButtonDependency
) : ListingNavigator {

    /**
     * Platform manager, fetched on first access and then reused for posting, channel lookups,
     * reading active notifications and cancelling.
     */
    private val notificationManager by lazy { application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * The stored theme name, read with "careerstructure" passed as the default, is mapped by
     * BrandTheme.fromName, and the GLOBAL_BRAND flag then picks the global or default variant.
     * Being lazy in a singleton, it is computed once, so this instance does not see later changes
     * to the preference or the flag.
     */
    private val brandThemeResId by lazy {
        val currentThemeName = sharedPreferencesRepository.getString("selectedBrandTheme", "careerstructure")
        val theme = BrandTheme.fromName(currentThemeName)

        if (featureResolver.isFeatureEnabled(FeatureConfig.GLOBAL_BRAND)) {
            theme.globalColor
        } else {
            theme.defaultColor
        }
    }

    /**
     * Reads the brand icon colour attribute from a context themed with brandThemeResId, so the
     * first use here also triggers the theme lookup.
     */
    private val notificationIconColor by lazy {
        val themedContext = ContextThemeWrapper(application, brandThemeResId)
        ThemeUtils.getColor(themedContext, AttrResources.brandNotificationIconColor)
    }

    /**
     * Same themed lookup, for the small icon resource id used by content, summary and sync
     * notifications alike.
     */
    private val notificationSmallIcon by lazy {
        val themedContext = ContextThemeWrapper(application, brandThemeResId)
        ThemeUtils.getResourceId(themedContext, AttrResources.brandNotificationSmallIcon)
    }

    /**
     * Both helpers map strings through String.hashCode, which gives equal strings equal ints.
     * Reposting with the same tag and id therefore replaces the earlier notification, and the
     * cancel calls can find it again.
     */
    private fun tagHashCode(tag: String) = tag.hashCode()

    private fun idHashCode(id: String) = id.hashCode()

    /**
     * Maps a sync group name to its content text. Any other name throws IllegalArgumentException,
     * which propagates out of createSyncNotification before anything is built.
     */
    private fun getSyncNotificationContent(notificationGroup: String) = when (notificationGroup) {
        "synchronizeJobAlerts" -> application.getString(StringResources.service_sync_alerts_notification_content)
        "synchronizeFilters" -> application.getString(StringResources.service_sync_filters_notification_content)
        "synchronizeFavourites" -> application.getString(StringResources.service_sync_favourites_notification_content)
        "synchronizeLogin" -> application.getString(StringResources.service_sync_login_notification_content)
        else -> throw IllegalArgumentException("Synchronize Service Notification is out of scope")
    }

    /**
     * True for summaries, because postSummaryNotification uses the tag's hash as the id. Example:
     * a notification with tag "alerts" and id "alerts".hashCode() matches.
     */
    private fun isTaggedNotification(notification: StatusBarNotification) = notification.id == tagHashCode(notification.tag)

    /**
     * Posts the content notification under (tag, hash of id) in the group named by the tag, and
     * auto-cancel removes it when tapped.
     */
    private fun postNotification(notification: BaseNotification, style: NotificationCompat.Style, channelId: String) {
        val id = idHashCode(notification.id)
        val builder = NotificationCompat
            .Builder(application, channelId)
            .setSmallIcon(notificationSmallIcon)
            .setContentTitle(notification.contentTitle)
            .setContentText(notification.contentText)
            .setStyle(style)
            .setGroup(notification.tag)
            .setAutoCancel(true)
            .setColor(notificationIconColor)
            .setContentIntent(notification.contentIntent)

        // Only when playSound is set is the default notification ringtone attached to the builder.
        if (notification.playSound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        // Actions are added in list order before posting, and a second post with the same tag and
        // id replaces the first.
        notification.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        notificationManager.notify(notification.tag, id, builder.build())
    }

    /**
     * Keyed by (tag, hash of tag), so repeated calls for one tag update a single summary instead
     * of adding more. Nothing is posted when showSummary is false.
     */
    private fun postSummaryNotification(notification: BaseNotification, channelId: String, showSummary: Boolean) {
        if (!showSummary) {
            return
        }

        val id = tagHashCode(notification.tag)
        val builder = NotificationCompat
            .Builder(application, channelId)
            .setSmallIcon(notificationSmallIcon)
            .setGroup(notification.tag)
            .setGroupSummary(true)
            .setColor(notificationIconColor)
            .setContentIntent(notification.summaryIntent)

        notificationManager.notify(notification.tag, id, builder.build())
    }

    /**
     * The expanded view shows the full content text, and the child is posted before its summary.
     */
    override fun showBigTextNotification(notification: BigTextNotification, channelId: String, showSummary: Boolean) {
        val style = NotificationCompat.BigTextStyle().bigText(notification.contentText)
        postNotification(notification, style, channelId)
        postSummaryNotification(notification, channelId, showSummary)
    }

    /**
     * A channel the user has switched off reports IMPORTANCE_NONE, and any other importance counts
     * as enabled.
     */
    @SuppressLint("InlinedApi")
    override fun isChannelEnabled(channelId: String) = notificationManager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE

    /**
     * Example: ("Developer", "Berlin") gives "<b>Developer</b> Berlin" before HTML parsing. A null
     * or empty description leaves only the bold title.
     */
    override fun buildStyledTitle(highlightedTitle: String, extraDescription: String?): Spanned {
        val offerDescription = StringBuilder().apply {
            append("<b>$highlightedTitle</b>")

            if (!TextUtils.isEmpty(extraDescription)) {
                append(" ")
                append(extraDescription)
            }
        }.toString()
        return HtmlUtils.fromHtml(offerDescription)
    }

    /**
     * Registers four channels in one call. Their ids are the ones callers pass as channelId, and
     * "synchronization" matches the id that createSyncNotification uses.
     */
    override fun createNotificationChannels(
        jobAlertsImportance: Int,
        recentSearchesImportance: Int,
        tipsAndFeedbackImportance: Int,
        placeholderImportance: Int,
        synchronizationImportance: Int
    ) {
        val jobAlerts = NotificationChannel("job_alerts", application.getString(StringResources.bottom_navigation_tab_alerts), jobAlertsImportance).apply {
            description = ""
        }

        val recentSearches = NotificationChannel("recent_search", application.getString(StringResources.search_recent_searches_title), recentSearchesImportance).apply {
            description = application.getString(StringResources.settings_notifications_recent_search_description)
        }

        val tipsAndFeedback = NotificationChannel("tips_and_feedback", application.getString(StringResources.notification_settings_tips), tipsAndFeedbackImportance).apply {
            description = application.getString(StringResources.notification_settings_tips_description)
        }

        val synchronization = NotificationChannel("synchronization", application.getString(StringResources.settings_sync_service_title), synchronizationImportance).apply {
            description = application.getString(StringResources.settings_sync_service_description)
            // Badges are turned off for the sync channel only.
            setShowBadge(false)
        }

        val channels = listOf(jobAlerts, recentSearches, tipsAndFeedback, synchronization)
        notificationManager.createNotificationChannels(channels)
    }

    /**
     * Active notifications with a tag are grouped by that tag. A group holding exactly one
     * notification is cancelled if its id is the tag's hash, so summaries left without children
     * are removed. Example: tag "alerts" has a summary and one child, and once the child is
     * cancelled the lone summary goes too.
     */
    override fun cancelSingleTaggedNotifications() {
        val statusBarNotificationsByTag = notificationManager.activeNotifications
            .filter { it.tag != null }
            .groupBy { statusBarNotification -> statusBarNotification.tag }

        statusBarNotificationsByTag.forEach { (tag, activeNotifications) ->
            if (activeNotifications.size == 1) {
                val statusBarNotification = activeNotifications.first()

                if (isTaggedNotification(statusBarNotification)) {
                    notificationManager.cancel(tag, statusBarNotification.id)
                }
            }
        }
    }

    /**
     * Each line is added to the inbox style in list order, below the big content title.
     */
    override fun showInboxNotification(notification: InboxNotification, channelId: String, showSummary: Boolean) {
        val style = NotificationCompat.InboxStyle().setBigContentTitle(notification.bigContentTitle)
        notification.lines.forEach { style.addLine(it) }
        postNotification(notification, style, channelId)
        postSummaryNotification(notification, channelId, showSummary)
    }

    /**
     * The request code is the id's hash, so each id gets its own PendingIntent.
     * FLAG_CANCEL_CURRENT replaces an existing matching one with that code, and FLAG_IMMUTABLE
     * keeps its intent fixed. The nullable result then goes through Checks.requireNotNull with a
     * message.
     */
    override fun createPendingIntent(id: String, stackBuilder: TaskStackBuilder): PendingIntent {
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = stackBuilder.getPendingIntent(idHashCode(id), flags)
        return Checks.requireNotNull(pendingIntent, "Failed to create Pending Intent")
    }

    /**
     * Every home intent shares one request code, the hash of "pushNotification", so each call
     * cancels the previous home PendingIntent and makes a new one.
     */
    override fun createHomePendingIntent(): PendingIntent {
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val requestCode = tagHashCode("pushNotification")
        val intent = homeIntentFactory.createHomeIntent(application)
        return PendingIntent.getActivity(application, requestCode, intent, flags)
    }

    /**
     * Cancels the child keyed by (tag, hash of id), then sweeps for summaries that are now alone.
     */
    override fun cancelNotification(tag: String, id: String) {
        notificationManager.cancel(tag, idHashCode(id))
        cancelSingleTaggedNotifications()
    }

    /**
     * App-wide switch read through NotificationManagerCompat; individual channels are not checked
     * here.
     */
    override fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Ongoing notification on the "synchronization" channel, grouped by the sync group name. It
     * has no title or tap intent, and it is returned to the caller without being posted.
     */
    override fun createSyncNotification(notificationGroup: String): Notification = NotificationCompat
        .Builder(application, "synchronization")
        .setSmallIcon(notificationSmallIcon)
        .setGroup(notificationGroup)
        .setOngoing(true)
        .setContentText(getSyncNotificationContent(notificationGroup))
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setColor(notificationIconColor)
        .build()

    /**
     * Removes the notifications this app has posted through this manager.
     */
    override fun cancelAllNotifications() = notificationManager.cancelAll()
}
