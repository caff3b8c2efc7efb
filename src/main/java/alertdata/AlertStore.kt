package alertdata

/** The store of the user's job alerts; the alert delete use cases are handed it, and no file calls a member of it. */
class AlertStore
