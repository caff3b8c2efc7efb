/*
 * Asks the package manager with flags 0, so matches are not limited to default-category
 * activities; an empty list means nothing matched.
 */
package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo

/** Finds the installed activities that can handle an intent. */
class SCActivityResolverUtil(private val application: Application) {

    fun resolveActivities(intent: Intent): List<ResolveInfo> = application.packageManager.queryIntentActivities(intent, 0)
}
