/*
 * Holds everything needed to post one notification, and the subclasses pick its style.
 * BigTextNotification adds nothing to the base. InboxNotification adds a big title and a list of
 * lines. Content and summary intents may be null, and actions default to none.
 */
package ui

import android.app.PendingIntent

/** A notification to post: [tag] groups it with its summary. */
abstract class BaseNotification(
    val id: String,
    val tag: String,
    val contentTitle: CharSequence,
    val contentText: CharSequence,
    val contentIntent: PendingIntent?,
    val summaryIntent: PendingIntent?,
    val playSound: Boolean,
    val actions: List<Action> = emptyList()
) {
    /**
     * One action button: its icon resource, its title and the intent it fires.
     */
    class Action(val icon: Int, val title: CharSequence, val intent: PendingIntent)
}

class BigTextNotification(
    id: String, tag: String, contentTitle: CharSequence, contentText: CharSequence,
    contentIntent: PendingIntent?, summaryIntent: PendingIntent?, playSound: Boolean,
    actions: List<Action> = emptyList()
) : BaseNotification(id, tag, contentTitle, contentText, contentIntent, summaryIntent, playSound, actions)

/**
 * The lines come before actions in the constructor, so a caller passing actions by position must
 * give them last.
 */
class InboxNotification(
    id: String, tag: String, contentTitle: CharSequence, contentText: CharSequence,
    contentIntent: PendingIntent?, summaryIntent: PendingIntent?, playSound: Boolean,
    val bigContentTitle: CharSequence,
    val lines: List<CharSequence>,
    actions: List<Action> = emptyList()
) : BaseNotification(id, tag, contentTitle, contentText, contentIntent, summaryIntent, playSound, actions)
