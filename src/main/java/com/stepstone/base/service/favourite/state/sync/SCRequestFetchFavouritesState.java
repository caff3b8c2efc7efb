/*
 * Fetches the user's favourites from the server and chooses the next sync state from the result.
 * onEnter injects dependencies, wraps the blocking GET request in a Single, applies the UI
 * schedulers transformer, and subscribes. A response is turned into listings for the stored user
 * id and country code and handed to SCMergeFavouritesState. An AuthException leads to
 * SCAuthenticationFailedState, and any other failure skips the merge and goes to
 * SCCheckForFavouritesToDeleteState.
 */
package com.stepstone.base.service.favourite.state.sync;

import android.annotation.SuppressLint;

import com.stepstone.base.db.model.factory.SCListingFactory;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import errors.AuthException;

import app.network.request.GetFavouritesRequest;

import io.reactivex.Single;

import javax.inject.Inject;

import api.payload.FavouritesResponse;

import scheduler.UiSchedulersTransformer;

import app.repository.AppPreferences;

public class SCRequestFetchFavouritesState extends SCBaseSyncFavouritesState {

    @Inject
    SCNetworkRequestManager requestManager;
    @Inject
    SCRequestFactory requestFactory;
    @Inject
    AppPreferences preferencesRepository;
    @Inject
    UiSchedulersTransformer uiSchedulersTransformer;
    @Inject
    SCListingFactory listingFactory;

    @SuppressLint("CheckResult")
    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        // fromCallable runs the request only on subscription. In RxJava 2 a null return is
        // signalled as a NullPointerException, which takes the non-auth error branch.
        Single<FavouritesResponse> fetchFavouritesChain = Single.fromCallable(this::sendFetchRequest);

        fetchFavouritesChain.compose(uiSchedulersTransformer.<FavouritesResponse>getSingleTransformer())
                .subscribe(this::onFetchSuccess, this::onFetchError);

    }

    private FavouritesResponse sendFetchRequest() {
        GetFavouritesRequest request = requestFactory.createGetFavouritesRequest();
        return requestManager.executeBlocking(request);
    }

    private void onFetchSuccess(FavouritesResponse response) {
        // User id and country code are read when the response arrives, not when the state was
        // entered.
        stateMachine.setState(new SCMergeFavouritesState(listingFactory.createListings(response.getFavourites(), preferencesRepository.getUserId(), preferencesRepository.getCountryCode())));
    }

    private void onFetchError(Throwable error) {
        if (error instanceof AuthException) {
            stateMachine.setState(new SCAuthenticationFailedState());
        } else {
            stateMachine.setState(new SCCheckForFavouritesToDeleteState());
        }
    }
}
