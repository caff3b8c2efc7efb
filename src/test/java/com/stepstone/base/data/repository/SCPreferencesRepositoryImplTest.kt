/*
 * Checks `AppPreferences` round trips, the default values of unwritten entries, removal of the
 * update time on a non-positive value, and rejection of a feature that cannot be stored. Each
 * access of the `preferences` property fetches the instance from `ServiceLocator` again.
 */
package com.stepstone.base.data.repository

import app.repository.AppPreferences
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ow.FeatureConfig

@RunWith(RobolectricTestRunner::class)
class SCPreferencesRepositoryImplTest {

    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java)

    @Test
    fun eachWrittenValueIsReadBackUnderItsOwnKey() {
        // The local copy fixes one instance for all the writes and reads below, and it lets the
        // cast on the next line smart-cast the rest of the test.
        val preferences = preferences
        preferences.setLastSyncTime(1_000L)
        preferences.setLastUpdateTime(2_000L)
        (preferences as SCPreferencesRepositoryImpl).setDarkModeEnabled(true)
        preferences.setPushEnabled(true)
        preferences.setTrackingEnabled(true)

        assertEquals(1_000L, preferences.lastSyncTimeValue)
        assertEquals(2_000L, preferences.lastUpdateTimeValue)
        assertTrue(preferences.isDarkModeEnabled())
        assertTrue(preferences.isPushEnabled())
        assertTrue(preferences.isTrackingEnabled())
        // This value and `userId` are never written, so they show what is returned when nothing is
        // stored.
        assertEquals("MAGIC_LINK", preferences.getMagicLinkSource())
        assertEquals("", preferences.userId)
    }

    @Test
    fun aNonPositiveUpdateTimeRemovesTheStoredOne() {
        preferences.setLastUpdateTime(2_000L)
        // Zero counts as non-positive, so the entry is removed rather than set to 0.
        preferences.setLastUpdateTime(0L)

        // A missing entry reads back as 0.
        assertEquals(0L, preferences.lastUpdateTimeValue)
        // The update time is stored under this key, so its absence proves that it was removed
        // rather than overwritten.
        assertFalse(preferences.contains("nextAppRatingRequestTimestamp"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aFeatureWithoutRuntimeFlagCannotBeStored() {
        // Storing this flag throws, and the `expected` argument of the test makes that throw its
        // pass condition.
        preferences.setFeatureEnabled(FeatureConfig.GLOBAL_BRAND, true)
    }
}
