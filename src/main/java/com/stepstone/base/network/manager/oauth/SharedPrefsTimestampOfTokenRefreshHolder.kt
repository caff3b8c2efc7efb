/*
 * Stores and reads the last token refresh time, in milliseconds from the date provider, in the
 * preferences' last-sync entry.
 */
package com.stepstone.base.network.manager.oauth

import app.repository.AppPreferences
import com.stepstone.base.core.common.os.SCDateProvider

/** Keeps, in the preferences, when the session's tokens were last refreshed. */
class SharedPrefsTimestampOfTokenRefreshHolder(
    private val preferences: AppPreferences,
    private val dateProvider: SCDateProvider
) {
    fun saveRefreshTimestamp() = preferences.setLastSyncTime(dateProvider.getCurrentTimeMillis())

    fun getRefreshTimestamp(): Long = preferences.lastSyncTimeValue
}
