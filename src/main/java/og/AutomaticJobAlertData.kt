package og

/** The current user's data, stored by the preferences as Gson JSON. */
class AutomaticJobAlertData
