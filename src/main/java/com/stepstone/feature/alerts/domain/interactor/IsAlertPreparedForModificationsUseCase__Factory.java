/*
 * Provides IsAlertPreparedForModificationsUseCase as a singleton held in the root scope.
 * getTargetScope returns scope.getRootScope(), so the saved-alerts repository, tracker, error
 * reporter and Rx factory are all resolved from the root no matter which child scope asks. The
 * true scope and singleton flags make Toothpick build one instance and reuse it afterwards.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class IsAlertPreparedForModificationsUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.IsAlertPreparedForModificationsUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.IsAlertPreparedForModificationsUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.SavedAlertsRepository savedAlertsRepository = targetScope.getInstance(app.repository.SavedAlertsRepository.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.IsAlertPreparedForModificationsUseCase(savedAlertsRepository, analyticsTracker, errorReporter, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups start at the root, so a dependency bound only in a child scope is not visible here.
    return scope.getRootScope();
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
