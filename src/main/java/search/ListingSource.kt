package search

/** Where a tracked listing was opened from. */
enum class ListingSource
