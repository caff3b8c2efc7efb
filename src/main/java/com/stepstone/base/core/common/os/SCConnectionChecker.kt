/*
 * Reports whether the device is online and passes changes of the default network to registered
 * listeners on the main thread. The system network callback is registered when the first listener
 * is added and unregistered when the last one is removed. Each change reaches every listener as a
 * state-changed call, followed by either the re-established call or the lost call.
 */
package com.stepstone.base.core.common.os

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import connection.SCConnectionListener

/**
 * Answers whether the device is online and tells its listeners, on the main thread, when the
 * default network is lost or comes back. It watches the network only while it has listeners.
 */
class SCConnectionChecker(application: Application) {

    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Being a set, it holds a listener only once, and LinkedHashSet keeps listeners in the order
     * they were added, which is the order they are notified in.
     */
    private val listeners = LinkedHashSet<SCConnectionListener>()

    /**
     * The system calls this callback off the main thread, so both methods pass the change to
     * notifyListeners, which moves it to the main thread.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyListeners(true)
        }

        override fun onLost(network: Network) {
            notifyListeners(false)
        }
    }

    /**
     * With no active network the safe call gives null, and the comparison with true makes that
     * false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun addListener(listener: SCConnectionListener) {
        // The empty check runs before the add, so the callback is registered only once, however
        // many listeners are added.
        if (listeners.isEmpty()) connectivityManager.registerDefaultNetworkCallback(callback)
        listeners.add(listener)
    }

    fun removeListener(listener: SCConnectionListener) {
        // Unregistering happens only if this call really removed a listener and left the set
        // empty. Removing an unknown listener never unregisters a callback that was not
        // registered.
        if (listeners.remove(listener) && listeners.isEmpty()) connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun notifyListeners(isConnected: Boolean) = mainHandler.post {
        // The loop runs over a copy, so a listener may add or remove listeners inside its callback
        // without breaking the iteration.
        listeners.toList().forEach {
            it.onConnectionStateChanged(isConnected)
            if (isConnected) it.onConnectionReestablished() else it.onConnectionLost()
        }
    }
}
