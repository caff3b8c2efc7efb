/*
 * Assigns the three injected fields of SCRequestCreateFavouritesState, fetching each instance from
 * the Scope by its class and casting it. The assignments do not depend on each other, so their
 * order does not matter.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

import scheduler.UiSchedulersTransformer;

@SuppressWarnings("ALL")
public final class SCRequestCreateFavouritesState__MemberInjector implements MemberInjector<SCRequestCreateFavouritesState> {
  @Override public void inject(SCRequestCreateFavouritesState target, Scope scope) {
    target.requestManager = (SCNetworkRequestManager) scope.getInstance(SCNetworkRequestManager.class);
    target.requestFactory = (SCRequestFactory) scope.getInstance(SCRequestFactory.class);
    target.uiSchedulersTransformer = (UiSchedulersTransformer) scope.getInstance(UiSchedulersTransformer.class);
  }
}
