package dependency

/** What GetAlertListUseCase is handed to list the job alerts; no file calls a member of it. */
class AlertListDependency
