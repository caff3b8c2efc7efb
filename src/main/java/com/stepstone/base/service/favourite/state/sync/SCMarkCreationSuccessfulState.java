/*
 * Keeps the list of favourites that the create request carried. On entry it marks those rows of
 * the current user SYNCED by listing id, then moves the machine to fetching the server's list.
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
 * The server now holds the favourites that were sent: they are marked synced, and the server's
 * list is fetched.
 */
public class SCMarkCreationSuccessfulState extends SCBaseSyncFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;

    private final List<Favourite> favourites;

    public SCMarkCreationSuccessfulState(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        // Rows are matched by listing server id and user, so a favourite added after the request
        // was sent keeps its NOT_SYNCED status.
        databaseHelper.offerDao().updateSyncStatus(SCFavouriteListingIds.of(favourites), preferencesRepository.getUserId(), FavouriteSyncStatus.SYNCED);
        // The fetch is set after the update, so the states that follow see these rows as SYNCED.
        stateMachine.setState(new SCRequestFetchFavouritesState());
    }
}
