/*
 * Wraps creation of local broadcast managers and intents in instance methods, so code that needs
 * them can be given a different factory.
 */
package com.stepstone.base.core.common.os.factory

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Creates the Android objects that the app's classes need, so that they can be replaced in one place. */
class SCAndroidObjectsFactory {

    /**
     * LocalBroadcastManager.getInstance returns one shared manager per application, so this and
     * getLocalBroadcastManager give the same object.
     */
    fun createBroadcastManager(application: Application): LocalBroadcastManager = LocalBroadcastManager.getInstance(application)

    fun getLocalBroadcastManager(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Gives a bare intent with only the action set; callers add extras and targets.
     */
    fun createIntent(action: String) = Intent(action)

    /**
     * Wraps the target intent in the system app chooser, with the given title.
     */
    fun createChooser(target: Intent, title: String): Intent = Intent.createChooser(target, title)

    /** Opens the default email app. */
    fun createEmailAppIntent(): Intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
}
