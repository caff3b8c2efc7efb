package com.stepstone.base.util.message

import android.app.Activity
import android.widget.Toast

/** Shows messages on its activity as toasts. */
class SCNotificationUtil(private val activity: Activity) {

    /** [yOffset] moves the toast up from its default place, in pixels. */
    fun showMessage(message: SCMessage, yOffset: Int) {
        val toast = Toast.makeText(activity, message.messageResId, message.duration)
        if (yOffset != 0) toast.setGravity(toast.gravity, toast.xOffset, toast.yOffset + yOffset)
        toast.show()
    }
}
