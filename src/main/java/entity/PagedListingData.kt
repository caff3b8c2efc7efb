package entity

/** One page of the newest listings and how many listings there are in all. */
class PagedListingData(val listings: List<ListingSummary>?, val total: Int, val offset: Int)
