package model

/** The info message that a listing carries, with the listing's URL. */
data class ListingInfo(val message: String, val url: String?)
