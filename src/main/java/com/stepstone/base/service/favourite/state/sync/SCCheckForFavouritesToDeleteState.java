/*
 * On entry it injects its fields and deletes the stored favourites whose owner differs from the
 * current user id. It then moves the sync machine to SCSyncErrorState.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import javax.inject.Inject;

import app.repository.AppPreferences;

/**
 * The server's list could not be fetched, so the user's favourites are left as they are; those of
 * other users, left from an earlier session, are deleted. The sync then ends in error.
 */
public class SCCheckForFavouritesToDeleteState extends SCBaseSyncFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        databaseHelper.offerDao().deleteFavouritesOfOtherUsers(preferencesRepository.getUserId());
        // The error state is set after the delete, so the cleanup happens even though the sync is
        // reported as failed.
        stateMachine.setState(new SCSyncErrorState());
    }
}
