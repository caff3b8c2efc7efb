/*
 * Builds an intent that lets the user pick an installed mail app to open its inbox. Apps that
 * handle mailto links are found, each app's package is turned into its launch intent, and those
 * intents are packed into one chooser. If no launch intent is found, a chooser around the
 * factory's generic email intent is returned instead.
 */
package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import base.R
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCMailboxIntentProvider @Inject constructor(
    private val application: Application,
    private val activityResolverUtil: SCActivityResolverUtil,
    private val androidObjectsFactory: SCAndroidObjectsFactory
) {

    /**
     * Creates a mailbox intent which should also contain already installed apps with the ability of reading mailbox in the chooser list.
     */
    fun getOpenMailboxIntent(): Intent {
        val chooserTitle: String = application.resources.getString(R.string.login_mailbox_chooser_open_email_app)
        val intentList: MutableList<Intent> = getEmailAppIntents()
        // An empty list must go to the fallback, because createChooserIntent removes an element
        // and would throw on an empty list.
        return if (intentList.isEmpty()) {
            createFallbackChooser(chooserTitle)
        } else {
            createChooserIntent(intentList, chooserTitle)
        }
    }

    private fun getEmailAppIntents(): MutableList<Intent> {
        // Packages with no launcher activity give a null launch intent and are dropped, so the
        // list can be shorter than the resolved activities.
        return getEmailAppsActivities()
            .map(::getLaunchIntent)
            .filterNotNull()
            .toMutableList()
    }

    private fun getEmailAppsActivities(): List<ResolveInfo> {
        // A VIEW intent on a bare mailto URI matches apps that can handle email.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        return activityResolverUtil.resolveActivities(intent)
    }

    private fun getLaunchIntent(resolveInfo: ResolveInfo): Intent? {
        return application.packageManager.getLaunchIntentForPackage(
            resolveInfo.activityInfo.packageName
        )
    }

    /**
     * The chooser's main target is the last intent, and the rest become initial intents. With
     * launch intents A, B and C, C is the main target and A and B are the extra entries.
     */
    private fun createChooserIntent(intentList: MutableList<Intent>, chooserTitle: String): Intent =
        androidObjectsFactory.createChooser(intentList.removeLastIntent(), chooserTitle)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Precondition: the list is not empty. The removed element is no longer in the list, so it is
     * not repeated in EXTRA_INITIAL_INTENTS.
     */
    private fun MutableList<Intent>.removeLastIntent(): Intent = removeAt(size - 1)

    private fun createFallbackChooser(chooserTitle: String): Intent =
        androidObjectsFactory.createChooser(androidObjectsFactory.createEmailAppIntent(), chooserTitle)
}
