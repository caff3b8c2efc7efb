/*
 * Has a single constant, so every route here leads to the plain search.
 */
package routing

/** The kind of search a screen routes to. */
enum class SearchType {
    SEARCH,
}
