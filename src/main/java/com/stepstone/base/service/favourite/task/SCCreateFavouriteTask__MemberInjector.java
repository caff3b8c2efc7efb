/*
 * Sets the feature resolver of SCCreateFavouriteTask by fetching an ApplyButtonDependency instance
 * from the Scope and casting it to that type.
 */
package com.stepstone.base.service.favourite.task;

import apply.ApplyButtonDependency;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCCreateFavouriteTask__MemberInjector implements MemberInjector<SCCreateFavouriteTask> {
  @Override public void inject(SCCreateFavouriteTask target, Scope scope) {
    target.featureResolver = (ApplyButtonDependency) scope.getInstance(ApplyButtonDependency.class);
  }
}
