package l4

/** Schedules the app's background tasks; the notification schedulers are handed it, and no file calls a member of it. */
class TaskScheduler
