package ag

/** The autocomplete screen's tracking; the autocomplete view model is handed it; no file calls a member of it. */
class AutoCompleteAnalytics
