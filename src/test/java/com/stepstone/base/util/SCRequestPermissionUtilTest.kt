/*
 * Checks the request-permission util taken from each activity's Toothpick scope. The first
 * launched activity must ask for POST_NOTIFICATIONS with request code 2. A second activity
 * launched right after must ask for nothing, because the first ask within the same test falls
 * inside the seven-day limit.
 */
package com.stepstone.base.util

import android.Manifest
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class SCRequestPermissionUtilTest {

    @Test
    fun notificationPermissionIsAskedAtMostOnceInSevenDays() {
        val first = launch()
        utilOf(first).requestNotificationPermissionIfNeeded()
        val request = shadowOf(first).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(2, request.requestCode)

        val second = launch()
        utilOf(second).requestNotificationPermissionIfNeeded()
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    private fun launch() = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()

    private fun utilOf(activity: BottomNavigationActivity) =
        Toothpick.openScope(activity).getInstance(SCRequestPermissionUtil::class.java)
}
