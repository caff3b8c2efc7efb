/*
 * A contract for running a text query and returning its matches as a list of SearchResult.
 */
package app.search

import results.SearchResult

interface SearchService {
    fun search(query: String): List<SearchResult>
}
