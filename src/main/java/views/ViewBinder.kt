/*
 * Gives lazy view lookups for activities.
 */
package views

import android.app.Activity
import android.view.View

/** Binds views of an activity lazily, so they are looked up after setContentView. */
object ViewBinder {
    /**
     * Without locking, so use it from the main thread; the view is looked up once, on first
     * access, and then cached.
     */
    fun bindView(activity: Activity, id: Int): Lazy<View> =
        lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<View>(id) }
}
