/*
 * Sync step that, after the base onEnter, moves the machine straight to SCSyncSuccessfulState
 * without doing any network or database work of its own.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import java.util.List;

public class SCSyncFavouritesState extends SCBaseSyncFavouritesState {

    private final List<Favourite> favourites;

    public SCSyncFavouritesState(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);

        stateMachine.setState(new SCSyncSuccessfulState());
    }
}
