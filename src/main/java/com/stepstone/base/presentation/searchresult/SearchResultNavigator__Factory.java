/*
 * Creates a SearchResultNavigator around a ListingScreenIntentFactory resolved from the nearest
 * ActivityScope scope. Unlike the other activity-scoped navigators in this package set, its scope
 * flag is true while its singleton flag is false, so it is bound to the activity scope without
 * being marked for single-instance reuse.
 */
package com.stepstone.base.presentation.searchresult;

import app.intent.ListingScreenIntentFactory;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchResultNavigator__Factory implements Factory<SearchResultNavigator> {
  @Override
  public SearchResultNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ListingScreenIntentFactory param1 = targetScope.getInstance(ListingScreenIntentFactory.class);
    return new SearchResultNavigator(param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }
}
