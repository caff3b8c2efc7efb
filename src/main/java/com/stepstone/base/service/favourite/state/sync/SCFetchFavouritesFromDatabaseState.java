/*
 * On entry it reads the current user's stored favourites and hands them to SCSyncFavouritesState,
 * which the machine enters next. It is the step after the server's list has been fetched.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.repository.AppPreferences;

/** Reads the user's favourites back from the store once the server's list is merged into it. */
public class SCFetchFavouritesFromDatabaseState extends SCBaseSyncFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        List<Favourite> favourites = new ArrayList<>();
        // Null is passed as the status here, where the sync's first state passes NOT_SYNCED.
        for (OfferModel offer : databaseHelper.offerDao().findFavourites(preferencesRepository.getUserId(), null)) {
            favourites.add(offer.getFavourite());
        }
        // A new list is built from the rows, so the next state gets its own list rather than a DAO
        // result.
        stateMachine.setState(new SCSyncFavouritesState(favourites));
    }
}
