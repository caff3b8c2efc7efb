package com.stepstone.base.db.model

/** A saved listing: its server id, and the favourite's id and creation time once the server has it. */
class Favourite(
    var listingServerId: String,
    var id: String? = null,
    var createdAt: String? = null,
)
