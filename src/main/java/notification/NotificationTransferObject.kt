package notification

import java.io.Serializable

/** The data a notification hands to the screen it opens. */
class NotificationTransferObject : Serializable
