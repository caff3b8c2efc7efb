/*
 * Announces login, logout, alert and language changes to the rest of the app. It does this by
 * sending intents with fixed action strings through a broadcast manager from the factory. The
 * manager is created on the first send and reused by this singleton. None of the intents carries
 * extras.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import javax.inject.Inject
import javax.inject.Singleton
import services.SendBroadcastService

@Singleton
class SCSendBroadcastServiceImpl @Inject constructor(
        application: Application,
        androidObjectsFactory: SCAndroidObjectsFactory
) : SendBroadcastService {

    private val broadcastManager by lazy { androidObjectsFactory.createBroadcastManager(application) }

    override fun sendUserLoggedIn() {
        val intent = Intent("com.stepstone.base.USER_LOGGED_IN_EVENT")
        broadcastManager.sendBroadcast(intent)
    }

    override fun sendAlertsUpdatedForCategory(category: String) {
        val intent = Intent("com.stepstone.base.ALERTS_UPDATED")
        // With a category added, only filters that list this category match. The uncategorised
        // intent from sendAlertsUpdated matches every filter for the same action.
        intent.addCategory(category)
        broadcastManager.sendBroadcast(intent)
    }

    override fun sendUserLoggedOut() {
        val intent = Intent("com.stepstone.base.USER_LOGGED_OUT_EVENT")
        broadcastManager.sendBroadcast(intent)
    }

    override fun sendAlertsUpdated() {
        val intent = Intent("com.stepstone.base.ALERTS_UPDATED")
        broadcastManager.sendBroadcast(intent)
    }

    override fun sendLanguageChanged() {
        val intent = Intent("com.stepstone.base.LANGUAGE_CHANGED_EVENT")
        broadcastManager.sendBroadcast(intent)
    }

}
