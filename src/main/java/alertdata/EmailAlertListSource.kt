package alertdata

/** The source of the user's e-mail job alerts; GetEmailAlertListUseCaseImpl is handed it, and no file calls a member of it. */
class EmailAlertListSource
