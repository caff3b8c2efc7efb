/*
 * Keeps the list of favourites that the create request carried, as handed over by the state that
 * sent them. On entry it sets those rows of the current user back to NOT_SYNCED by listing id,
 * then moves the machine to the error state.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.db.model.FavouriteSyncStatus;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import java.util.List;

import javax.inject.Inject;

import app.repository.AppPreferences;

/**
 * The server did not take the favourites that were sent: they stay not synced, for the next sync,
 * and this sync ends in error.
 */
public class SCMarkCreationFailedState extends SCBaseSyncFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;

    /**
     * Only the rows of this list are updated, so favourites saved after the request was sent keep
     * their status.
     */
    private final List<Favourite> favourites;

    public SCMarkCreationFailedState(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        databaseHelper.offerDao().updateSyncStatus(SCFavouriteListingIds.of(favourites), preferencesRepository.getUserId(), FavouriteSyncStatus.NOT_SYNCED);
        // No fetch follows a failed create, so the server's list is not merged in this sync.
        stateMachine.setState(new SCSyncErrorState());
    }
}
