package com.stepstone.base.db.model

/**
 * A saved listing: its server id, the favourite's id and creation time once the server has it, and
 * whether the server has it yet.
 */
class Favourite(
    var listingServerId: String = "",
    var id: String? = null,
    var createdAt: String? = null,
    var syncStatus: FavouriteSyncStatus? = null,
)
