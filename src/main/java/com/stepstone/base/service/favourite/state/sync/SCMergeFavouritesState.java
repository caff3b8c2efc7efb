/*
 * Stores favourites fetched from the server in the local database, then hands control to the
 * database-fetch state. On entry it injects its dependencies, replaces each offer's favourite
 * record with a synced one, and starts a background merge task with itself as the callback. When
 * that task completes, it broadcasts a favourites-changed intent, passes the merge result to the
 * service, and moves the machine to SCFetchFavouritesFromDatabaseState.
 */
package com.stepstone.base.service.favourite.state.sync;

import android.content.Context;
import android.content.Intent;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;
import com.stepstone.base.db.model.factory.SCFavouriteFactory;
import com.stepstone.base.db.model.FavouriteSyncStatus;
import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.service.favourite.db.factory.SCFavouriteDatabaseTaskFactory;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;
import com.stepstone.base.util.SCFavouriteChangeEventUtil;
import com.stepstone.base.util.task.background.BackgroundTaskCallback;

import di.ServiceLocator;

import java.util.List;

import javax.inject.Inject;

import app.repository.AppPreferences;

public class SCMergeFavouritesState extends SCBaseSyncFavouritesState implements BackgroundTaskCallback<Long> {

    @Inject
    SCFavouriteChangeEventUtil favouriteChangeEventUtil;
    @Inject
    AppPreferences preferencesRepository;
    @Inject
    SCFavouriteFactory favouriteFactory;
    @Inject
    SCFavouriteDatabaseTaskFactory favouriteDatabaseTaskFactory;
    @Inject
    SCAndroidObjectsFactory androidObjectsFactory;

    /**
     * Offers from the fetch response; their favourite records are replaced in place before the
     * merge task receives the list.
     */
    private final List<OfferModel> favourites;
    /**
     * Captured in onEnter and reused in onTaskCompleted, so the merge callback must not arrive
     * before onEnter has stored it.
     */
    private Context context;

    public SCMergeFavouritesState(List<OfferModel> favourites) {
        this.favourites = favourites;
    }

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        context = stateMachine.getContext();
        // Fills the @Inject fields, which stay null until this call, so it has to come before the
        // factories below are used.
        ServiceLocator.inject(this);

        // every favourite fetched from the server is stored as already synced
        for (OfferModel offer : favourites) {
            offer.setFavourite(favouriteFactory.create(FavouriteSyncStatus.SYNCED, offer.getFavouriteDate(), offer.getFavouriteId()));
        }

        favouriteDatabaseTaskFactory.createMergeFavouritesTask(this, favourites, preferencesRepository.getUserId()).execute();
    }

    @Override
    public void onTaskCompleted(Long result) {
        Intent intent = favouriteChangeEventUtil.createFavouritesChangedIntent(context);
        androidObjectsFactory.getLocalBroadcastManager(context).sendBroadcast(intent);
        stateMachine.getService().onFavouritesMerged(result);

        stateMachine.setState(new SCFetchFavouritesFromDatabaseState());
    }
}
