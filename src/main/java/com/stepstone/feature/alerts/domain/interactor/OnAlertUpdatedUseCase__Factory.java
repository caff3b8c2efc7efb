/*
 * Provides OnAlertUpdatedUseCase as a root-scope singleton built from the saved-alerts repository,
 * tracker, error reporter and Rx factory, the same four inputs as
 * IsAlertPreparedForModificationsUseCase. getTargetScope moves every lookup to the root, and the
 * scope and singleton flags are true. Toothpick therefore creates one instance there and returns
 * it to every scope that injects it.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class OnAlertUpdatedUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.OnAlertUpdatedUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.OnAlertUpdatedUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.SavedAlertsRepository savedAlertsRepository = targetScope.getInstance(app.repository.SavedAlertsRepository.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.OnAlertUpdatedUseCase(savedAlertsRepository, analyticsTracker, errorReporter, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
    // Paired with the root target scope, this makes the root hold the only instance, so any state
    // the use case keeps is shared across all injecting scopes.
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
