/*
 * A callback with one method that signals a dismissal, taking no arguments and returning nothing.
 */
package app.listeners

interface DismissListener {
    fun onDismiss()
}
