/*
 * Lets the autocomplete adapter choose a row layout.
 */
package gg

/** The kind of row an autocomplete suggestion is shown in. */
enum class AutoCompleteViewHolderType {
    SUGGESTION,
    RECENT_SEARCH
}
