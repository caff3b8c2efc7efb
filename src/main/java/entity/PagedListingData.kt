package entity

/** The data of the PagedListing answer. */
class PagedListingData
