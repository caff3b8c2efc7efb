/*
 * Provides a SearchResultsDataLocalRepository with no dependencies, shared as one instance per
 * enclosing ActivityScope scope.
 */
package com.stepstone.feature.resultlist.data;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchResultsDataLocalRepository__Factory implements Factory<SearchResultsDataLocalRepository> {
  @Override
  public SearchResultsDataLocalRepository createInstance(Scope scope) {
    // The constructor takes no arguments, so the scope is not read here; sharing is decided by the
    // flags and target scope below.
    return new SearchResultsDataLocalRepository();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the nearest scope carrying ActivityScope, so all
    // lookups beneath one such scope share the same instance.
    return scope.getParentScope(ActivityScope.class);
  }
}
