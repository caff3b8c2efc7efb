/*
 * Posts big-text and inbox notifications through `ListingNavigator` and inspects them with
 * Robolectric's notification manager shadow. Each child is posted with its group as the tag and
 * the hash of its id as the notification id. Its group summary is posted under the same tag with
 * the hash of the group name. Other tests check that summaries go away with their last child and
 * how the sync notification is built.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.stepstone.base.R
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.ListingNavigator
import ui.BigTextNotification
import ui.InboxNotification

@RunWith(RobolectricTestRunner::class)
class SCBackgroundNotificationServiceImplTest {

    private val application: Application get() = RuntimeEnvironment.getApplication()
    private val manager get() = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val service get() = ServiceLocator.getInstance(ListingNavigator::class.java)

    /**
     * This builds a big-text notification in group `jobAlerts`, whose two pending intents both
     * open the home screen.
     */
    private fun alert(id: String) = BigTextNotification(
        id, "jobAlerts", "New jobs", "3 new jobs for Android developer",
        service.createHomePendingIntent(), service.createHomePendingIntent(), false
    )

    @Test
    fun groupedNotificationsArePostedWithTheirSummaryOnTheirChannels() {
        service.showBigTextNotification(alert("alert-1"), "job_alerts", true)
        service.showInboxNotification(
            InboxNotification(
                "search-1", "recentSearch", "Recent search", "2 new jobs", null, null, false,
                "Android developer", listOf("Job one", "Job two")
            ),
            "recent_search", true
        )

        val shadow = shadowOf(manager)
        assertEquals(
            setOf("job_alerts", "recent_search", "tips_and_feedback", "synchronization"),
            shadow.notificationChannels.map { (it as NotificationChannel).id }.toSet()
        )
        // The total of 4 is two children plus one summary for each of the two groups.
        assertEquals(4, shadow.size())
        // A child is found by its group tag and the hash of its id string.
        val child = shadow.getNotification("jobAlerts", "alert-1".hashCode())
        assertEquals("3 new jobs for Android developer", child.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("jobAlerts", child.group)
        // The summary sits under the same tag with the hash of the group name, and it carries the
        // summary flag.
        assertTrue(shadow.getNotification("jobAlerts", "jobAlerts".hashCode()).flags and Notification.FLAG_GROUP_SUMMARY != 0)
        val inbox = shadow.getNotification("recentSearch", "search-1".hashCode())
        assertEquals(listOf("Job one", "Job two"), inbox.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map { it.toString() })
        assertTrue(service.isChannelEnabled("job_alerts"))
        // The channel is re-registered with importance set to none, which must make
        // `isChannelEnabled` report it as off.
        val tips = manager.getNotificationChannel("tips_and_feedback").apply { importance = NotificationManager.IMPORTANCE_NONE }
        manager.createNotificationChannel(tips)
        assertTrue(!service.isChannelEnabled("tips_and_feedback"))
    }

    @Test
    fun cancellingTheLastChildDismissesItsSummary() {
        service.showBigTextNotification(alert("alert-1"), "job_alerts", true)
        // Two children in one group produce three notifications: the two children and one summary.
        service.showBigTextNotification(alert("alert-2"), "job_alerts", true)

        service.cancelNotification("jobAlerts", "alert-1")
        // With one child left, both that child and the summary remain.
        assertEquals(2, shadowOf(manager).size())

        service.cancelNotification("jobAlerts", "alert-2")
        // Cancelling the last child also removes the summary, which leaves nothing posted.
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun syncNotificationIsOngoingWithItsGroupsText() {
        // The sync group name chooses the channel and the text of the notification.
        val notification = service.createSyncNotification("synchronizeFavourites")

        assertEquals("synchronization", notification.channelId)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(application.getString(R.string.service_sync_favourites_notification_content), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationCompat.CATEGORY_SERVICE, notification.category)
    }

    @Test(expected = IllegalArgumentException::class)
    fun syncNotificationOfAnUnknownGroupIsRejected() {
        // A group name with no known sync text throws, and the `expected` argument of the test
        // makes that throw its pass condition.
        service.createSyncNotification("synchronizeEverything")
    }
}
