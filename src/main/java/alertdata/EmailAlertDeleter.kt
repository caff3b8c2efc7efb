package alertdata

/** Deletes e-mail job alerts; DeleteEmailAlertUseCaseImpl is handed it, and no file calls a member of it. */
class EmailAlertDeleter
