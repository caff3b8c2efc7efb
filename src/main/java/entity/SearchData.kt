package entity

/** One page of search results and how many listings match in all. */
class SearchData(val listings: List<ListingSummary>?, val total: Int, val offset: Int)
