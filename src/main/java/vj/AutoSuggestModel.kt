package vj

/** A suggestion the search's autocomplete answers with: its text, id, the query it answers and its type. */
data class AutoSuggestModel(
    val text: String,
    val id: String?,
    val query: String?,
    val suggestionType: String?
)
