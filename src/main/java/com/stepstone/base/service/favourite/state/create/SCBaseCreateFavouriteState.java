/*
 * Runs as the state of an SCCreateFavouriteTask. onEnter does the local save and the broadcast
 * synchronously. For a logged-in user it then runs the blocking request inside a Single. The
 * success or error callback writes the sync status and reports the outcome to SCFavouritesService,
 * which then starts its next task.
 */
package com.stepstone.base.service.favourite.state.create;

import android.annotation.SuppressLint;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.db.model.FavouriteSyncStatus;
import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.generic.ManagedRequest;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.service.favourite.task.SCCreateFavouriteTask;
import com.stepstone.base.util.SCFavouriteChangeEventUtil;

import di.ServiceLocator;

import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;

import app.repository.AppPreferences;
import scheduler.UiSchedulersTransformer;
import statemachine.BaseState;

/**
 * Saving a listing: the offer is stored with a favourite that is not yet synced, and the new saved
 * job is broadcast. A logged-in user's favourite is then sent with the request that the subclass
 * builds; it is synced once the server takes it, and kept with the favourite that the server
 * answers with, so that a removal reaches the server; it stays not synced, for the next sync, when
 * the server doesn't take it.
 */
public abstract class SCBaseCreateFavouriteState extends BaseState<SCCreateFavouriteTask> {

    /**
     * These fields are filled by ServiceLocator.inject in onEnter and are null before it.
     */
    @Inject
    SCDatabaseHelper databaseHelper;
    @Inject
    AppPreferences preferencesRepository;
    @Inject
    SCNetworkRequestManager requestManager;
    /**
     * Protected so that subclasses can build their request from it.
     */
    @Inject
    protected SCRequestFactory requestFactory;
    @Inject
    UiSchedulersTransformer uiSchedulersTransformer;
    @Inject
    SCFavouriteChangeEventUtil favouriteChangeEventUtil;

    /**
     * Called inside the Single's callable, only for a logged-in user, with the favourite built in
     * onEnter.
     */
    protected abstract ManagedRequest<?, ?, ?> createRequest(Favourite favourite);

    /** The favourite, with the server's id, that the server answered the request with; null when it names none. */
    protected Favourite answeredFavourite(Object response) {
        // Null by default, so onCreated stores nothing from the response; a subclass reads the
        // response of its own request.
        return null;
    }

    /**
     * The Disposable that subscribe returns is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onEnter(SCCreateFavouriteTask task) {
        super.onEnter(task);
        // Injection runs here, after super.onEnter, so no injected field may be used before this
        // line.
        ServiceLocator.inject(this);

        OfferModel offer = task.getFavourite();
        // Starts with no server id or creation time and NOT_SYNCED, even for a logged-in user, so
        // a stop before the request leaves the row marked not synced.
        Favourite favourite = new Favourite(offer.getListingId(), null, null, FavouriteSyncStatus.NOT_SYNCED);
        // Ties the offer to the current user id, which markFavourite reads again to find the row.
        offer.setUserId(preferencesRepository.getUserId());
        offer.setFavourite(favourite);
        databaseHelper.offerDao().saveOffer(offer);
        // Broadcast right after the local save and before any network work, so listeners see the
        // saved job even when the request later fails.
        task.getService().getLocalBroadcastManager()
                .sendBroadcast(favouriteChangeEventUtil.createNewSavedJobsIntent(Collections.singletonList(offer.getListingId())));

        // Logged-out users stop here: success is reported while the favourite stays NOT_SYNCED.
        if (!preferencesRepository.isLoggedIn()) {
            task.getService().onTaskSucceeded(task);
            return;
        }

        // IN_PROGRESS is written before the request; the callbacks below overwrite it with SYNCED
        // or NOT_SYNCED.
        markFavourite(FavouriteSyncStatus.IN_PROGRESS);
        // Both createRequest and executeBlocking run when the Single is subscribed, and the result
        // of any request type is passed on as an Object.
        Single.<Object>fromCallable(() -> requestManager.executeBlocking(createRequest(favourite)))
                .compose(uiSchedulersTransformer.getSingleTransformer())
                .subscribe(this::onCreated, this::onCreateFailed);
    }

    private void onCreated(Object response) {
        // Only a subclass's answeredFavourite can turn the response into a server favourite.
        Favourite answered = answeredFavourite(response);
        if (answered != null) {
            OfferModel offer = stateMachine.getFavourite();
            // Replaces the stored favourite: listing id from the offer, id and createdAt from the
            // server, status SYNCED.
            offer.setFavourite(new Favourite(offer.getListingId(), answered.getId(), answered.getCreatedAt(), FavouriteSyncStatus.SYNCED));
            databaseHelper.offerDao().saveOffer(offer);
        }
        // Runs on both branches, so the row is SYNCED even when no answer was kept.
        markFavourite(FavouriteSyncStatus.SYNCED);
        // Reported after the database writes, so the service starts its next task only once this
        // row is final.
        stateMachine.getService().onTaskSucceeded(stateMachine);
    }

    private void onCreateFailed(Throwable error) {
        // Any error, from building the request or from executing it, leaves the row NOT_SYNCED.
        markFavourite(FavouriteSyncStatus.NOT_SYNCED);
        stateMachine.getService().onTaskFailed(stateMachine);
    }

    private void markFavourite(FavouriteSyncStatus syncStatus) {
        // Matches the row by listing id, passed as a one-element list, and by the user id read
        // from preferences at this moment.
        databaseHelper.offerDao().updateSyncStatus(Collections.singletonList(stateMachine.getFavourite().getListingId()),
                preferencesRepository.getUserId(), syncStatus);
    }
}
