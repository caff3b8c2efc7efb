/*
 * Builds GetAlertSettingsAvailableUseCaseImpl from a single AppConfig fetched from the requesting
 * scope; no instance is cached, because every annotation flag is false.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetAlertSettingsAvailableUseCaseImpl__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.AppConfig appConfig = targetScope.getInstance(app.repository.AppConfig.class);
    // The concrete Impl class is constructed directly with that one value.
    return new com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl(appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps this use case unscoped, and an AppConfig bound in a child scope
    // is therefore visible to it.
    return scope;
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
}
