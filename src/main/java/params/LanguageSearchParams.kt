/*
 * Holds a language search's typed text and its excluded ids, read through accessor methods.
 */
package params

/** A language search: the text typed and the ids of the languages to leave out. */
class LanguageSearchParams(private val query: String, private val excludedIds: List<String>) {
    fun query(): String = query

    fun excludedIds(): List<String> = excludedIds
}
