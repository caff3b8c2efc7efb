package entity

/** The data of the Suggestions answer. */
class SuggestionsData
