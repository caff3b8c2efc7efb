package cg

import gg.AutoCompleteViewHolderType

/** An autocomplete row as the list shows it: its text, the suggestion's id and type, its row type and the query it answers. */
data class AutoCompleteViewModel(
    val text: CharSequence,
    val id: String?,
    val suggestionType: String?,
    val viewHolderType: AutoCompleteViewHolderType,
    val query: String?
)
