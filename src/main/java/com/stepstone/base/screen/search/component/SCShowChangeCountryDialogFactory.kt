/*
 * Builds an AlertDialog for the given activity without showing it.
 */
package com.stepstone.base.screen.search.component

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.stepstone.base.R

/**
 * The dialog shown when a job link belongs to another country than the app's: it names the
 * country, and leaving it closes the screen, which has no job to show.
 */
class SCShowChangeCountryDialogFactory {

    /**
     * The country is formatted into the message resource. OK has no listener of its own, so it
     * only dismisses the dialog. Any dismissal, whether by OK or by cancelling, finishes the
     * activity.
     */
    fun create(activity: Activity, country: String, titleResId: Int): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(titleResId)
            .setMessage(activity.getString(R.string.change_country_dialog_message, country))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { activity.finish() }
            .create()
}
