package ff

/** Provides the app's notification channels; the recent-search notification util is handed it; no file calls a member of it. */
class NotificationChannelProvider
