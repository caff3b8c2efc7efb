/*
 * Asks for runtime permissions from the injected activity and offers a route to the app's system
 * settings. The notification permission request is throttled: the time of each prompt is stored in
 * preferences, and the request is only made again once more than seven days have passed since
 * then. A notification with a settings action opens the app settings screen when tapped.
 */
package com.stepstone.base.util

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import base.R
import com.stepstone.base.util.message.SCMessage
import com.stepstone.base.util.message.SCNotificationUtil
import di.ActivityScope
import java.time.Duration
import javax.inject.Singleton
import app.repository.AppPreferences
import toothpick.InjectConstructor

@ActivityScope
@Singleton
@InjectConstructor
class SCRequestPermissionUtil(
    private val activity: Activity,
    private val notificationUtil: SCNotificationUtil,
    private val intentUtil: SCIntentUtil,
    private val preferencesRepository: AppPreferences
) {

    fun requestNotificationPermissionIfNeeded() {
        // Elapsed milliseconds since the stored time of the last prompt.
        val timeoutValue = System.currentTimeMillis() - preferencesRepository.sessionTimeoutValue
        // Seven days is 604,800,000 ms, and exactly seven days does not qualify because the
        // comparison is strict.
        val shouldBeAsked = timeoutValue > Duration.ofDays(7).toMillis()
        // POST_NOTIFICATIONS is requested only on API 33 (Tiramisu) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shouldBeAsked) {
            // The time of this prompt is stored before the system dialog is shown.
            preferencesRepository.setSessionTimeout(System.currentTimeMillis())
            requestPermission(Manifest.permission.POST_NOTIFICATIONS, PERFORM_CV_UPDATE_REQUEST_CODE)
        }
    }

    fun requestPermission(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    fun showPermissionSettingsNotification(messageId: Int) {
        notificationUtil.showNotification(
            SCMessage(messageId, 0),
            R.string.generic_system_settings,
            clickListener = {
                openSettings()
            },
        )
    }

    private fun openSettings() {
        activity.startActivity(intentUtil.createAppSettingsIntent())
    }

    companion object {
        /**
         * Result callbacks for the notification prompt arrive with request code 2.
         */
        private const val PERFORM_CV_UPDATE_REQUEST_CODE = 2
    }
}
