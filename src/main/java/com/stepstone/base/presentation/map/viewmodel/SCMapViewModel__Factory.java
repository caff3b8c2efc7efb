/*
 * Builds an SCMapViewModel from a single MapViewModelDependency taken from the requesting scope.
 * No scope, singleton or releasable flag is set and getTargetScope returns its argument, so
 * Toothpick creates a fresh view model on every lookup rather than caching one.
 */
package com.stepstone.base.presentation.map.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.MapViewModelDependency;

public final class SCMapViewModel__Factory implements Factory<SCMapViewModel> {
  @Override
  public SCMapViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MapViewModelDependency param1 = targetScope.getInstance(MapViewModelDependency.class);
    return new SCMapViewModel(param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
    return scope;
  }
}
