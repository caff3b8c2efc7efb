package alertdata

/** The source of the user's push job alerts; GetPushAlertListUseCase is handed it, and no file calls a member of it. */
class PushAlertListSource
