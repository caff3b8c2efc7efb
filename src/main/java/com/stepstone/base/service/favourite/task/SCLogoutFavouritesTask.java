/*
 * Starts a logout run of the favourites machine at SCDeleteFavouritesInDatabaseState. Its key
 * pairs the LOGOUT operation with a constant rather than the user id, so the key is the same for
 * every user. The user id is stored separately for states to read through getUserId.
 */
package com.stepstone.base.service.favourite.task;

import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.SCFavouriteTaskKey;
import com.stepstone.base.service.favourite.state.logout.SCBaseLogoutFavouritesState;
import com.stepstone.base.service.favourite.state.logout.SCDeleteFavouritesInDatabaseState;

public class SCLogoutFavouritesTask extends SCFavouriteTask<SCBaseLogoutFavouritesState> {

    private final String userId;

    public SCLogoutFavouritesTask(SCFavouritesService service, String userId) {
        super(service, new SCFavouriteTaskKey(SCFavouriteTaskKey.Operation.LOGOUT, ""));
        this.userId = userId;
    }

    @Override
    public void start() {
        setState(new SCDeleteFavouritesInDatabaseState());
    }

    public String getUserId() {
        return userId;
    }

}
