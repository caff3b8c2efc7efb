package entity

/** A list of listings. */
class ListingsData(val listings: List<ListingSummary>?)

/** A listing as lists show it. */
class ListingSummary(val id: String?, val title: String?)
