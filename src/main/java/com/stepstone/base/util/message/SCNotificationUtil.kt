/*
 * Both methods take their text from the message's string resource. showMessage honours the
 * message's duration, while showNotification always uses a long snackbar and ignores it.
 */
package com.stepstone.base.util.message

import android.app.Activity
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Shows messages on its activity: as toasts, or as snackbars when they have an action. */
class SCNotificationUtil(private val activity: Activity) {

    /** [yOffset] moves the toast up from its default place, in pixels. */
    fun showMessage(message: SCMessage, yOffset: Int) {
        val toast = Toast.makeText(activity, message.messageResId, message.duration)
        // A zero offset keeps the default placement. Otherwise gravity and x stay as they are and
        // only y grows, so a yOffset of 20 on a toast 64 px up moves it to 84.
        if (yOffset != 0) toast.setGravity(toast.gravity, toast.xOffset, toast.yOffset + yOffset)
        toast.show()
    }

    /** Shows [message] with an action titled [actionResId] that calls [clickListener]. */
    fun showNotification(message: SCMessage, actionResId: Int, clickListener: () -> Unit) {
        // The snackbar anchors to the activity's content view, so the activity's layout must
        // already be set.
        Snackbar.make(activity.findViewById(android.R.id.content), message.messageResId, Snackbar.LENGTH_LONG)
            .setAction(actionResId) { clickListener() }
            .show()
    }
}
