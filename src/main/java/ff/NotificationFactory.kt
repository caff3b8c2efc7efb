package ff

/** Makes the app's notifications; the recent-search notification util is handed it; no file calls a member of it. */
class NotificationFactory
