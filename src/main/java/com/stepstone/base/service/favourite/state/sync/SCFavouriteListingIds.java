/*
 * Maps favourites to their listing server ids for the DAO's status updates. Order is kept and
 * duplicates are not removed, and an empty input gives an empty list.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.model.Favourite;

import java.util.ArrayList;
import java.util.List;

/** The listing ids of favourites, as the store keys them. */
final class SCFavouriteListingIds {

    private SCFavouriteListingIds() {
    }

    static List<String> of(List<Favourite> favourites) {
        List<String> ids = new ArrayList<>();
        for (Favourite favourite : favourites) {
            ids.add(favourite.getListingServerId());
        }
        return ids;
    }
}
