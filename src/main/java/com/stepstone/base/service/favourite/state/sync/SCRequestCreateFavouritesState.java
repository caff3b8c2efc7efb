/*
 * Sends the given favourites to the server as one batch request and branches on the outcome.
 * onEnter injects dependencies, builds a Completable that runs the blocking request when
 * subscribed, applies the UI schedulers transformer, and subscribes. Success moves to
 * SCMarkCreationSuccessfulState. An AuthException moves to SCAuthenticationFailedState. Any other
 * error moves to SCMarkCreationFailedState, and both mark states receive the same favourites list.
 */
package com.stepstone.base.service.favourite.state.sync;

import android.annotation.SuppressLint;

import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import errors.AuthException;

import app.network.request.AddFavouritesRequest;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;

import scheduler.UiSchedulersTransformer;

public class SCRequestCreateFavouritesState extends SCBaseSyncFavouritesState {

    @Inject
    SCNetworkRequestManager requestManager;
    @Inject
    SCRequestFactory requestFactory;
    @Inject
    UiSchedulersTransformer uiSchedulersTransformer;

    private final List<Favourite> favourites;

    public SCRequestCreateFavouritesState(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        // fromAction defers sendCreateRequest until subscription, and any exception it throws
        // reaches onCreateError instead of escaping onEnter.
        Completable createFavouritesChain = Completable.fromAction(this::sendCreateRequest);

        createFavouritesChain
                .compose(uiSchedulersTransformer.getCompletableTransformer())
                .subscribe(this::onCreateSuccess, this::onCreateError);
    }

    private void sendCreateRequest() {
        // The list is copied into an array of its own size, so three favourites give a
        // three-element array for the batch request.
        AddFavouritesRequest request = requestFactory.createFavouritesBatchRequest(favourites.toArray(new Favourite[favourites.size()]));
        requestManager.executeBlocking(request);
    }

    private void onCreateSuccess() {
        stateMachine.setState(new SCMarkCreationSuccessfulState(favourites));
    }

    private void onCreateError(Throwable error) {
        if (error instanceof AuthException) {
            stateMachine.setState(new SCAuthenticationFailedState());
        } else {
            stateMachine.setState(new SCMarkCreationFailedState(favourites));
        }
    }
}
