package results

/** One result of a search query. */
class SearchResult
