/*
 * Carries each callback's arguments with its activity, so subscribers can tell which activity an
 * event came from.
 */
package events

import android.app.Activity
import android.content.Intent

/** Lifecycle events that SCActivity posts on the event bus of SCEventBusProvider. */
class ActivityResultEvent(val activity: Activity, val requestCode: Int, val resultCode: Int, val data: Intent?)

class ActivityResumedEvent(val activity: Activity)

class ActivityPausedEvent(val activity: Activity)

class ActivityRestartedEvent(val activity: Activity)

class ActivityDestroyedEvent(val activity: Activity)

/**
 * This is a plain class, so two events compare by identity, not by their arrays' contents.
 */
class PermissionsResultEvent(
    val activity: Activity,
    val requestCode: Int,
    val permissions: Array<out String>,
    val grantResults: IntArray
)
