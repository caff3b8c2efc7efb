package vj

/** The state of the user's application to a listing, kept under its own id and the listing's server id. */
class ApplyStatus(val id: Int, val listingServerId: String)
