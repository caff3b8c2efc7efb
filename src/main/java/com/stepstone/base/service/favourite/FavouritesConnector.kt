/*
 * Each connect binds with BIND_AUTO_CREATE, which creates the service if needed, and reports the
 * binder, cast to FavouritesApi, to the callback. disconnect unbinds. Only the latest connection
 * is kept, so pair each connect with one disconnect.
 */
package com.stepstone.base.service.favourite

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.stepstone.base.service.SCFavouritesService

/** Binds the favourites service and hands its API to the caller; null when the service is gone. */
class FavouritesConnector(private val application: Application) {

    /**
     * The connection from the last connect; null after disconnect or before any connect.
     */
    private var connection: ServiceConnection? = null

    fun connect(onConnected: (SCFavouritesService.FavouritesApi?) -> Unit) {
        val serviceConnection = object : ServiceConnection {
            // A binder that is not a FavouritesApi reaches the callback as null.
            override fun onServiceConnected(name: ComponentName, service: IBinder) =
                onConnected(service as? SCFavouritesService.FavouritesApi)

            // Losing the service after it connected tells the caller nothing.
            override fun onServiceDisconnected(name: ComponentName) = Unit

            // Runs when the service's onBind returns null (API 28 and later); the callback then
            // gets null.
            override fun onNullBinding(name: ComponentName) = onConnected(null)
        }
        connection = serviceConnection
        application.bindService(Intent(application, SCFavouritesService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun disconnect() {
        // Unbinds only while connected, so a second call does nothing.
        connection?.let { application.unbindService(it) }
        connection = null
    }
}
