/*
 * Turns broadcasts about newly saved jobs into an RxJava stream. register attaches one receiver to
 * a broadcast manager that the factory builds lazily from the application, using the filter from
 * the favourite change util, and returns a PublishSubject. unregister detaches that same receiver
 * but never completes the stream. Subscribers see only events sent after they subscribe.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.util.SCFavouriteChangeEventUtil
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import services.SCNewSavedJobsListener
import services.SCNewSavedJobsListener.Event

class SCNewSavedJobsListenerImpl @Inject constructor(
        private val application: Application,
        private val androidObjectsFactory: SCAndroidObjectsFactory,
        private val favouriteChangeEventUtil: SCFavouriteChangeEventUtil
) : SCNewSavedJobsListener {

    private val broadcastManager by lazy { androidObjectsFactory.createBroadcastManager(application) }

    private val events = PublishSubject.create<Event>()

    // Forwards the server ids of newly saved jobs to the subscribers of events.
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no extras, or with no string array under this key, is dropped,
            // while an empty array still emits an Event with an empty list.
            intent.extras
                    ?.getStringArray("listingsServerIds")
                    ?.let { events.onNext(Event(it.toList())) }
        }
    }

    override fun unregister() {
        broadcastManager.unregisterReceiver(receiver)
    }

    override fun register(): Observable<Event> {
        broadcastManager.registerReceiver(receiver, favouriteChangeEventUtil.createNewSavedJobsFilter())
        return events
    }
}
