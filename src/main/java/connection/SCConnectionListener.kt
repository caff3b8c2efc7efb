/*
 * Callbacks for a lost connection, a regained one and any state change.
 */
package connection

/**
 * Told by SCConnectionChecker when the device loses or regains its network connection.
 */
interface SCConnectionListener {
    fun onConnectionLost()
    fun onConnectionReestablished()
    fun onConnectionStateChanged(isConnected: Boolean)
}
