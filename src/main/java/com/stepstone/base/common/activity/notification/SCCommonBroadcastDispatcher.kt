/*
 * Registers one local receiver on startListening and removes it on stopListening; any broadcast
 * with the language-changed action makes the activity recreate itself.
 */
package com.stepstone.base.common.activity.notification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Listens, while its activity is resumed, for the app-wide local broadcasts that concern every
 * screen: a language change recreates the activity so that it shows the new language.
 */
class SCCommonBroadcastDispatcher(private val activity: Activity) {

    private var receiver: BroadcastReceiver? = null

    fun startListening() {
        // Guards against a second registration, which would recreate the activity twice per
        // broadcast.
        if (receiver != null) return
        val commonReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = activity.recreate()
        }
        receiver = commonReceiver
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(commonReceiver, IntentFilter(LANGUAGE_CHANGED_EVENT))
    }

    /**
     * Does nothing when not listening, so it may be called more than once.
     */
    fun stopListening() {
        receiver?.let { LocalBroadcastManager.getInstance(activity).unregisterReceiver(it) }
        // Cleared so that a later startListening registers again.
        receiver = null
    }

    private companion object {
        const val LANGUAGE_CHANGED_EVENT = "com.stepstone.base.LANGUAGE_CHANGED_EVENT"
    }
}
