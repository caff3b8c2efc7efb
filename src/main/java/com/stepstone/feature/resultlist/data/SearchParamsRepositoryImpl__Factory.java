/*
 * Supplies SearchParamsRepositoryImpl, built from an AppConfig, as one shared instance held in the
 * root scope.
 */
package com.stepstone.feature.resultlist.data;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

public final class SearchParamsRepositoryImpl__Factory implements Factory<SearchParamsRepositoryImpl> {
  @Override
  public SearchParamsRepositoryImpl createInstance(Scope scope) {
    // Dependencies come from the root scope rather than the caller's, so AppConfig must be bound
    // at the root; a binding made only in a child scope is not visible from there.
    Scope targetScope = getTargetScope(scope);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    return new SearchParamsRepositoryImpl(appConfig);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // True together with the scope flag below makes Toothpick keep one instance in the target
    // scope, which is the root.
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
    return scope.getRootScope();
  }
}
