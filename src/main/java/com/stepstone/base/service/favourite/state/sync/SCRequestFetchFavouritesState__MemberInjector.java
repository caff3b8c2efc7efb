/*
 * Populates the five injected fields of SCRequestFetchFavouritesState, each by asking the Scope
 * for an instance of the field's declared class and casting it to that type. The writes reach
 * package-private fields, which requires this class to share the state's package. Each assignment
 * stands alone, so the order here, which differs from the field declarations, has no effect.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.db.model.factory.SCListingFactory;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

import scheduler.UiSchedulersTransformer;

import app.repository.AppPreferences;

@SuppressWarnings("ALL")
public final class SCRequestFetchFavouritesState__MemberInjector implements MemberInjector<SCRequestFetchFavouritesState> {
  @Override public void inject(SCRequestFetchFavouritesState target, Scope scope) {
    target.requestManager = (SCNetworkRequestManager) scope.getInstance(SCNetworkRequestManager.class);
    target.preferencesRepository = (AppPreferences) scope.getInstance(AppPreferences.class);
    target.requestFactory = (SCRequestFactory) scope.getInstance(SCRequestFactory.class);
    target.uiSchedulersTransformer = (UiSchedulersTransformer) scope.getInstance(UiSchedulersTransformer.class);
    target.listingFactory = (SCListingFactory) scope.getInstance(SCListingFactory.class);
  }
}
