package com.stepstone.base.service.favourite.state.create;

import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.network.generic.ManagedRequest;

/** Saves a listing as a favourite, sent to the server's favourites when the user is logged in. */
public class SCCheckUserStatusState extends SCBaseCreateFavouriteState {

    @Override
    protected ManagedRequest<?, ?, ?> createRequest(Favourite favourite) {
        return requestFactory.createFavouritesBatchRequest(favourite);
    }
}
