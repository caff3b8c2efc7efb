package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Creates the intents that open system screens and other apps for this app. */
class SCIntentUtil(private val application: Application) {

    /** Opens this app's page in the system settings, where its permissions can be changed. */
    fun createAppSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))

    /** Opens [url] in the browser. */
    fun createBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
