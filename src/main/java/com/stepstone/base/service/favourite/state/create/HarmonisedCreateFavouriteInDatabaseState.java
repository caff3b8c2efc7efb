/*
 * Supplies the base create state's request. answeredFavourite is not overridden, so the base keeps
 * no answer from the server and only marks the row SYNCED.
 */
package com.stepstone.base.service.favourite.state.create;

import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.network.generic.ManagedRequest;

/** Saves a listing as a favourite, sent to the harmonised saved jobs when the user is logged in. */
public class HarmonisedCreateFavouriteInDatabaseState extends SCBaseCreateFavouriteState {

    @Override
    protected ManagedRequest<?, ?, ?> createRequest(Favourite favourite) {
        // The favourite handed in has no server id or creation time yet; the base builds it with
        // nulls and NOT_SYNCED.
        return requestFactory.createFavouriteSaveRequest(favourite);
    }
}
