/*
 * Starts, from the given activity, the app settings intent that SCIntentUtil creates; nothing is
 * returned to the caller.
 */
package com.stepstone.base.common.intentfactory

import android.app.Activity
import com.stepstone.base.util.SCIntentUtil

/** The debug view of non-production builds: the app's page in the system settings. */
class DebugViewIntentFactory(private val intentUtil: SCIntentUtil) {

    fun openDebugView(activity: Activity) = activity.startActivity(intentUtil.createAppSettingsIntent())
}
