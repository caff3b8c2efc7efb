/*
 * Builds AlertModelFactory for Toothpick from a default-frequency use case, a LanguageProvider and
 * the user account repository, all taken from the root scope. The flags mark it as a single
 * instance bound to the root scope.
 */
package com.stepstone.base.presentation.alerts;

import app.repository.UserAccountRepository;

import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertModelFactory__Factory implements Factory<AlertModelFactory> {
  @Override
  public AlertModelFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GetDefaultAlertFrequencyUseCase param1 = targetScope.getInstance(GetDefaultAlertFrequencyUseCase.class);
    // LanguageProvider is itself root-scoped and single-instance through its own factory, so this
    // lookup and every other one share the same object.
    LanguageProvider param2 = targetScope.getInstance(LanguageProvider.class);
    UserAccountRepository param3 = targetScope.getInstance(UserAccountRepository.class);
    return new AlertModelFactory(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
    // The true scope and singleton flags make Toothpick reuse the first AlertModelFactory for all
    // later requests.
    return true;
  }
}
