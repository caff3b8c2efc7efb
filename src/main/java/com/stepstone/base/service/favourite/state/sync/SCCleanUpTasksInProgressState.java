/*
 * Starts the sync by resetting interrupted favourites and collecting the current user's unsent
 * ones. It then picks the next state and passes the collected list on, so the later mark states
 * update exactly those favourites.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.OfferDao;
import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.db.model.FavouriteSyncStatus;
import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.repository.AppPreferences;

/**
 * The sync's first state. A task that was cut off left its favourite in progress: such favourites
 * count as not sent again. The favourites not yet on the server are sent first, or the server's
 * list is fetched when there are none.
 */
public class SCCleanUpTasksInProgressState extends SCBaseSyncFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        OfferDao offerDao = databaseHelper.offerDao();
        // The reset must run before the query below; otherwise favourites left IN_PROGRESS by a
        // task that was cut off would not be found and would never be resent.
        offerDao.replaceSyncStatus(FavouriteSyncStatus.IN_PROGRESS, FavouriteSyncStatus.NOT_SYNCED);

        List<Favourite> notSynced = new ArrayList<>();
        // Only the current user's rows with NOT_SYNCED status are read, and the favourite of each
        // row is collected.
        for (OfferModel offer : offerDao.findFavourites(preferencesRepository.getUserId(), FavouriteSyncStatus.NOT_SYNCED)) {
            notSynced.add(offer.getFavourite());
        }

        // With nothing to send, the create request is skipped and the sync goes straight to
        // fetching.
        if (notSynced.isEmpty()) {
            stateMachine.setState(new SCRequestFetchFavouritesState());
        } else {
            stateMachine.setState(new SCRequestCreateFavouritesState(notSynced));
        }
    }
}
