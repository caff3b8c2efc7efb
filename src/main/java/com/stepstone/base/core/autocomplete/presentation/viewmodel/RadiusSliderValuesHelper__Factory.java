/*
 * Creates a RadiusSliderValuesHelper from the AppConfig and UserSessionStore found in the
 * requesting scope. The factory reports no scope, singleton or releasable annotation, so it
 * applies no caching rule of its own.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;
import app.repository.UserSessionStore;

public final class RadiusSliderValuesHelper__Factory implements Factory<RadiusSliderValuesHelper> {
  @Override
  public RadiusSliderValuesHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    UserSessionStore userSessionStore = targetScope.getInstance(UserSessionStore.class);
    return new RadiusSliderValuesHelper(appConfig, userSessionStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is, so both dependencies must resolve there or in one of its
    // parent scopes.
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
