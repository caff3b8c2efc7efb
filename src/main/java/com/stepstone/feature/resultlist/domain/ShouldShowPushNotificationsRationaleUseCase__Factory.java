/*
 * Creates ShouldShowPushNotificationsRationaleUseCase from the Android Application and
 * AppPreferences, both taken from the requesting scope; with every flag false, each request gets a
 * new instance.
 */
package com.stepstone.feature.resultlist.domain;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;

public final class ShouldShowPushNotificationsRationaleUseCase__Factory implements Factory<ShouldShowPushNotificationsRationaleUseCase> {
  @Override
  public ShouldShowPushNotificationsRationaleUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only these two values are passed; no analytics, error or Rx helpers are looked up for this
    // use case.
    Application application = targetScope.getInstance(Application.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    return new ShouldShowPushNotificationsRationaleUseCase(application, appPreferences);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups stay in the caller's scope and its ancestors.
    return scope;
  }
}
