/*
 * Two constants in declaration order, so RELEVANCE has ordinal 0 and DATE ordinal 1.
 */
package sorting

/** The order in which search results are listed. */
enum class SortingOption {
    RELEVANCE,
    DATE
}
