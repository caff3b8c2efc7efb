/*
 * Supplies a label from the app's name string resource, with an empty subtitle and description.
 */
package com.stepstone.base.data.service

import android.app.Application
import app.tracking.feature.LabelProvider
import com.stepstone.base.R

/** The app's own label: its name; it has no subtitle or description. */
class SCAppLabelProvider(private val application: Application) : LabelProvider {
    /**
     * Read through the application on every access, so it follows the current resource
     * configuration.
     */
    override val title: String get() = application.getString(R.string.app_name)
    override val subtitle: String get() = ""
    override val description: String get() = ""
}
