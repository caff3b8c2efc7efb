package dependency

/** What CreateNewAlertUseCase is handed to create a new job alert; no file calls a member of it. */
class NewAlertDependency
