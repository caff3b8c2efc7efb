/*
 * Tasks enter through schedule, which queues them and, when idle, starts the service and the first
 * task. Each task reports back through onTaskSucceeded or onTaskFailed. finish then starts the
 * next waiting task, or stops the service when none is left. All state is the waiting queue plus
 * the running slot, kept in plain fields with no locking.
 */
package com.stepstone.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.repository.AppPreferences
import com.stepstone.base.db.model.OfferModel
import com.stepstone.base.service.favourite.SCFavouriteTaskKey
import com.stepstone.base.service.favourite.task.SCCreateFavouriteTask
import com.stepstone.base.service.favourite.task.SCFavouriteTask
import com.stepstone.base.service.favourite.task.SCLogoutFavouritesTask
import com.stepstone.base.service.favourite.task.SCRemoveFavouriteTask
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask
import di.ServiceLocator
import timber.log.Timber

/**
 * Runs the favourite tasks one at a time, in the order they came, and each key once: a task whose
 * key is already waiting or running is dropped. Bound, it takes saves, removals and cache clears
 * through [SCFavouritesBinder]; started with [ACTION_SYNC], it syncs the favourites with the
 * server. It keeps itself started while it has tasks.
 */
class SCFavouritesService : Service() {

    /**
     * One binder serves every client; onBind returns the same instance each time.
     */
    private val binder = SCFavouritesBinder()
    /**
     * Tasks in arrival order; runNext removes a task before running it, so the running task is
     * never in here.
     */
    private val waiting = ArrayDeque<SCFavouriteTask<*>>()
    /**
     * Null means idle; schedule and finish check it to decide whether to start a task.
     */
    private var running: SCFavouriteTask<*>? = null

    override fun onBind(intent: Intent) = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only ACTION_SYNC schedules work; other starts, including the plain one that schedule
        // sends, just reach the idle check.
        if (intent?.action == ACTION_SYNC) schedule(SCSyncFavouritesTask(this, ""))
        // While a task runs, the service stays started; a start that finds nothing running stops
        // it.
        if (running == null) stopSelf()
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service,
        // and the in-memory queue is lost.
        return START_NOT_STICKY
    }

    /**
     * Tasks send their broadcasts through this; LocalBroadcastManager delivers only within this
     * process.
     */
    fun getLocalBroadcastManager(): LocalBroadcastManager = LocalBroadcastManager.getInstance(this)

    /**
     * Both outcomes free the slot in the same way; only the log word differs.
     */
    fun onTaskSucceeded(task: SCFavouriteTask<*>) = finish(task, "succeeded")

    fun onTaskFailed(task: SCFavouriteTask<*>) = finish(task, "failed")

    /**
     * Only logs the count.
     */
    fun onFavouritesMerged(count: Long) = Timber.d("Merged %d favourites from the server", count)

    private fun schedule(task: SCFavouriteTask<*>) {
        // Keys are compared with ==. For example, removing one listing twice while the first
        // removal waits or runs keeps a single task; once it finishes, the same key is accepted
        // again.
        if (running?.key == task.key || waiting.any { it.key == task.key }) return
        waiting.addLast(task)
        if (running == null) {
            // startService comes first, so the service stays started once clients unbind; runNext
            // is then called directly, not through onStartCommand.
            startService(Intent(this, SCFavouritesService::class.java))
            runNext()
        }
    }

    private fun finish(task: SCFavouriteTask<*>, outcome: String) {
        Timber.d("Favourite task %s %s", task, outcome)
        // Identity check: a report from a task that is not running is only logged, so a late or
        // repeated report cannot start a second task.
        if (running === task) {
            running = null
            runNext()
        }
    }

    private fun runNext() {
        // Null on an empty queue, which leads to stopSelf.
        val next = waiting.removeFirstOrNull()
        running = next
        // running is set before start, so a task that reports back synchronously is found as the
        // running one.
        if (next == null) stopSelf() else next.start()
    }

    /** What a client that connected through FavouritesConnector may ask of the service. */
    interface FavouritesApi {
        fun addFavourite(offer: OfferModel)
        fun removeFavourite(offer: OfferModel)
    }

    /**
     * Inner, so its calls reach this service's queue. Through FavouritesApi only the add and
     * remove calls are visible; the clear calls need this concrete type.
     */
    inner class SCFavouritesBinder : Binder(), FavouritesApi {

        override fun addFavourite(offer: OfferModel) = schedule(SCCreateFavouriteTask(this@SCFavouritesService, offer))

        override fun removeFavourite(offer: OfferModel) = schedule(SCRemoveFavouriteTask(this@SCFavouritesService, offer))

        /** Deletes every stored favourite when the session with [authToken] ends. */
        @Suppress("UNUSED_PARAMETER")
        fun clearFavouritesCache(authToken: String) = schedule(SCLogoutFavouritesTask(this@SCFavouritesService, null))

        /** Deletes the stored favourites of the user whose session, with [authToken], ends. */
        @Suppress("UNUSED_PARAMETER")
        fun clearUserFavouritesCache(authToken: String) = schedule(
            SCLogoutFavouritesTask(this@SCFavouritesService, ServiceLocator.getInstance(AppPreferences::class.java).userId)
        )
    }

    companion object {
        const val ACTION_SYNC = "com.stepstone.base.SYNC_FAVOURITES"
    }
}
