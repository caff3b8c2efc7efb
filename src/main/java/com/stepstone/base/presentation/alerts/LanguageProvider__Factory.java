/*
 * Builds LanguageProvider for Toothpick from AppPreferences and SCLocaleUtil resolved in the root
 * scope.
 */
package com.stepstone.base.presentation.alerts;

import app.repository.AppPreferences;

import com.stepstone.base.util.SCLocaleUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class LanguageProvider__Factory implements Factory<LanguageProvider> {
  @Override
  public LanguageProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppPreferences param1 = targetScope.getInstance(AppPreferences.class);
    SCLocaleUtil param2 = targetScope.getInstance(SCLocaleUtil.class);
    return new LanguageProvider(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the root target scope together with the true scope and singleton flags makes one
    // LanguageProvider serve the whole scope tree. That includes the instance AlertModelFactory
    // receives.
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
