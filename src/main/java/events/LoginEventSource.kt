package events

/** The source of the events when the user logs in; its listening use case is handed it, and no file calls a member of it. */
class LoginEventSource
