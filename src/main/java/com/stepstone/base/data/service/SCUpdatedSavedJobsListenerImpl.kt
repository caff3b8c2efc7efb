/*
 * Turns broadcasts about an updated saved job into an RxJava stream of Events. Each Event pairs
 * the job's local listing id with its server id. register attaches the receiver with the filter
 * from the favourite change util and returns a PublishSubject shared by all callers, whose
 * subscribers see only later events. unregister detaches that same receiver but never completes
 * the stream.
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
import services.SCUpdatedSavedJobsListener
import services.SCUpdatedSavedJobsListener.Event

class SCUpdatedSavedJobsListenerImpl @Inject constructor(
        private val application: Application,
        private val androidObjectsFactory: SCAndroidObjectsFactory,
        private val favouriteChangeEventUtil: SCFavouriteChangeEventUtil
)  : SCUpdatedSavedJobsListener {

    private val broadcastManager by lazy { androidObjectsFactory.createBroadcastManager(application) }

    private val events = PublishSubject.create<Event>()

    // Emits an event only when both the local id and the server id of the job are present.
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras yields two nulls here and is dropped, just like one that
            // lacks a single id.
            val listingId = intent.extras?.getString("listingId")
            val listingServerId = intent.extras?.getString("listingServerId")

            if (listingId != null && listingServerId != null) {
                events.onNext(Event(listingId, listingServerId))
            }
        }
    }

    override fun unregister() {
        broadcastManager.unregisterReceiver(receiver)
    }

    override fun register(): Observable<Event> {
        broadcastManager.registerReceiver(receiver, favouriteChangeEventUtil.createUpdatedSavedJobsFilter())
        return events
    }
}
