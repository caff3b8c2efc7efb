/*
 * Builds FeedbackFormConditionProvider for Toothpick from ApplyButtonDependency and AppPreferences
 * taken from the requesting scope.
 */
package com.stepstone.base.presentation.alerts;

import apply.ApplyButtonDependency;

import app.repository.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackFormConditionProvider__Factory implements Factory<FeedbackFormConditionProvider> {
  @Override
  public FeedbackFormConditionProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApplyButtonDependency param1 = targetScope.getInstance(ApplyButtonDependency.class);
    AppPreferences param2 = targetScope.getInstance(AppPreferences.class);
    return new FeedbackFormConditionProvider(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The other alert-package factories resolve from the root scope. This one stays in the
    // caller's scope and keeps no shared instance, so each request gets a new provider.
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
