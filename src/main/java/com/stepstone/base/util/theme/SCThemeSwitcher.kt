/*
 * Sets the one AppTheme style whatever the brand; views inflated earlier keep their old theme.
 */
package com.stepstone.base.util.theme

import android.app.Activity
import com.stepstone.base.R

/** Applies the app's theme to its activity before the activity inflates its views. */
class SCThemeSwitcher(private val activity: Activity) {
    fun applyTheme() = activity.setTheme(R.style.AppTheme)
}
