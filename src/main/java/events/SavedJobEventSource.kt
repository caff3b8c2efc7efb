package events

/** The source of the events when a job is saved or unsaved; its listening use case is handed it, and no file calls a member of it. */
class SavedJobEventSource
