package vj

/** A suggestion for the search's what or where field. */
data class SearchSuggestion(val text: String, val id: String?)
