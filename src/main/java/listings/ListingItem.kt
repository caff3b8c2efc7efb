package listings

/** A file the user has kept to send with an application. */
data class ListingItem(val id: String, val name: String?)
