/*
 * Holds three constants; NONE comes first, so its ordinal is 0.
 */
package screen

/** The screen a search or a listing was opened from. */
enum class SearchSource {
    NONE,
    FROM_LISTING,
    FROM_RESULT_LIST,
}
