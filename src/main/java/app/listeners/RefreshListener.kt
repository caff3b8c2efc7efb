/*
 * A callback with one method that asks for a refresh, taking no arguments and returning nothing.
 */
package app.listeners

interface RefreshListener {
    fun onRefresh()
}
