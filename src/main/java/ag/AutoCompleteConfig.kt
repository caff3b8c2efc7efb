package ag

/** The autocomplete screens' configuration; the autocomplete and map-with-radius view models are handed it; no file calls a member of it. */
class AutoCompleteConfig
