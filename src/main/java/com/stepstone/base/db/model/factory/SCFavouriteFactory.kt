/*
 * Builds a Favourite from a sync status, date and id, while listingServerId keeps its default.
 */
package com.stepstone.base.db.model.factory

import com.stepstone.base.db.model.Favourite
import com.stepstone.base.db.model.FavouriteSyncStatus

/** Creates the favourite record of a stored offer. */
class SCFavouriteFactory {
    fun create(syncStatus: FavouriteSyncStatus, favouriteDate: String?, favouriteId: String?) =
        Favourite(id = favouriteId, createdAt = favouriteDate, syncStatus = syncStatus)
}
