/*
 * Runs the whole removal in one state. It looks the listing up in the store, deletes the row and
 * broadcasts the change. Only then, for a logged-in user, does it send the server delete through
 * an Rx Completable and report success or failure to the service from its callbacks.
 */
package com.stepstone.base.service.favourite.state.remove;

import android.annotation.SuppressLint;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.service.favourite.task.SCRemoveFavouriteTask;
import com.stepstone.base.util.SCFavouriteChangeEventUtil;

import di.ServiceLocator;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.repository.AppPreferences;
import scheduler.UiSchedulersTransformer;

/**
 * Unsaving a listing: nothing is done unless the store holds it as a favourite. It is deleted from
 * the store, which is broadcast as an update of the saved job, and from the server's favourites
 * when the user is logged in and the server gave the favourite its id.
 */
public class SCVerifyIfListingIsFavouriteState extends SCBaseRemoveFavouriteState {

    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;
    @Inject
    SCNetworkRequestManager requestManager;
    @Inject
    SCRequestFactory requestFactory;
    @Inject
    UiSchedulersTransformer uiSchedulersTransformer;
    @Inject
    SCFavouriteChangeEventUtil favouriteChangeEventUtil;

    @SuppressLint("CheckResult")
    @Override
    public void onEnter(SCRemoveFavouriteTask task) {
        super.onEnter(task);
        // Fields are injected on each entry, so they are null before this call.
        ServiceLocator.inject(this);

        OfferModel offer = task.getFavourite();
        // The row is keyed by listing id plus country code, so the same listing id in another
        // country is a different row.
        OfferModel stored = databaseHelper.offerDao().findOffer(offer.getListingId(), offer.getCountryCode());
        // A missing row or a row without a favourite ends the task as succeeded, because there is
        // nothing to remove.
        if (stored == null || stored.getFavourite() == null) {
            task.getService().onTaskSucceeded(task);
            return;
        }

        databaseHelper.offerDao().deleteOffer(stored.getListingId(), stored.getCountryCode());
        task.getService().getLocalBroadcastManager()
                .sendBroadcast(favouriteChangeEventUtil.createUpdatedSavedJobIntent(stored.getListingId(), stored.getListingId()));
        // The id is read from the row loaded before the delete, so deleting the row does not lose
        // it.
        String favouriteId = stored.getFavourite().getId();
        if (!preferencesRepository.isLoggedIn() || favouriteId == null) {
            task.getService().onTaskSucceeded(task);
            return;
        }

        // executeBlocking runs inside fromAction, so the transformer's schedulers decide its
        // thread. A thrown error ends the task as failed, and the local delete is not undone.
        Completable.fromAction(() -> requestManager.executeBlocking(requestFactory.createFavouriteDeleteRequest(favouriteId)))
                .compose(uiSchedulersTransformer.getCompletableTransformer())
                .subscribe(() -> task.getService().onTaskSucceeded(task), error -> task.getService().onTaskFailed(task));
    }
}
