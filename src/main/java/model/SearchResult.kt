package model

/** One page of search results and how many listings match in all. */
class SearchResult(val listings: List<Listing>, val total: Int)
