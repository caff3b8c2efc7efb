/*
 * Creates GetOpenEmailNotificationsUrlUseCase from a single AppPreferences instance taken from the
 * requesting scope, with no caching since every annotation flag is false.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetOpenEmailNotificationsUrlUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetOpenEmailNotificationsUrlUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetOpenEmailNotificationsUrlUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Preferences are looked up starting at the injecting scope itself, so a preferences binding
    // in a child scope takes precedence over one in the root.
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    return new com.stepstone.feature.alerts.domain.interactor.GetOpenEmailNotificationsUrlUseCase(appPreferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False here because no cached instance exists for a release to clear.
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
}
