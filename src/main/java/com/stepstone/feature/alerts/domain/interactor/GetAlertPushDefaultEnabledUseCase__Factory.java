/*
 * Creates GetAlertPushDefaultEnabledUseCase from just two dependencies, the Android Application
 * and the apply-button dependency, both taken from the requesting scope. Unlike most factories in
 * this package it needs none of the tracker, error reporter or Rx factory. With every flag false,
 * Toothpick makes a new instance for each injection.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetAlertPushDefaultEnabledUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetAlertPushDefaultEnabledUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetAlertPushDefaultEnabledUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application instance must be bound in this scope or one of its parents for the lookup to
    // succeed.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    apply.ApplyButtonDependency applyButtonDependency = targetScope.getInstance(apply.ApplyButtonDependency.class);
    return new com.stepstone.feature.alerts.domain.interactor.GetAlertPushDefaultEnabledUseCase(application, applyButtonDependency);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
