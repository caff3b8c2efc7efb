/*
 * Supplies CreateNewAlertUseCase to Toothpick by pulling six dependencies from the scope it is
 * asked through and passing them, in the constructor's parameter order, to a new instance. Besides
 * the shared tracker, error reporter and Rx factory, it needs the new-alert dependency, the
 * criteria validation use case and the alert model factory. The validation use case is itself
 * looked up in that same scope. No instance is cached, since every annotation flag is false.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class CreateNewAlertUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.CreateNewAlertUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.CreateNewAlertUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    dependency.NewAlertDependency newAlertDependency = targetScope.getInstance(dependency.NewAlertDependency.class);
    com.stepstone.feature.alerts.domain.interactor.ValidateCriteriaForAlertUseCase validateCriteriaForAlert = targetScope.getInstance(com.stepstone.feature.alerts.domain.interactor.ValidateCriteriaForAlertUseCase.class);
    com.stepstone.base.presentation.alerts.AlertModelFactory alertModelFactory = targetScope.getInstance(com.stepstone.base.presentation.alerts.AlertModelFactory.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // Arguments are positional: reordering a getInstance line is harmless, but the order here must
    // follow the constructor's parameters.
    return new com.stepstone.feature.alerts.domain.interactor.CreateNewAlertUseCase(newAlertDependency, validateCriteriaForAlert, alertModelFactory, analyticsTracker, errorReporter, rxFactory);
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
