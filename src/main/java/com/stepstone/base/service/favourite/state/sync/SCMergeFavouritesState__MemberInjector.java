/*
 * Fills the injected fields of SCMergeFavouritesState from a Toothpick Scope, looking each one up
 * by its declared class and casting the result. Direct writes to the package-private fields work
 * only because both classes share a package. The order differs from the field declarations and has
 * no effect, since each assignment is independent.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;
import com.stepstone.base.db.model.factory.SCFavouriteFactory;
import com.stepstone.base.service.favourite.db.factory.SCFavouriteDatabaseTaskFactory;
import com.stepstone.base.util.SCFavouriteChangeEventUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.repository.AppPreferences;

@SuppressWarnings("ALL")
public final class SCMergeFavouritesState__MemberInjector implements MemberInjector<SCMergeFavouritesState> {
  @Override public void inject(SCMergeFavouritesState target, Scope scope) {
    target.favouriteChangeEventUtil = (SCFavouriteChangeEventUtil) scope.getInstance(SCFavouriteChangeEventUtil.class);
    target.preferencesRepository = (AppPreferences) scope.getInstance(AppPreferences.class);
    target.favouriteFactory = (SCFavouriteFactory) scope.getInstance(SCFavouriteFactory.class);
    target.favouriteDatabaseTaskFactory = (SCFavouriteDatabaseTaskFactory) scope.getInstance(SCFavouriteDatabaseTaskFactory.class);
    target.androidObjectsFactory = (SCAndroidObjectsFactory) scope.getInstance(SCAndroidObjectsFactory.class);
  }
}
