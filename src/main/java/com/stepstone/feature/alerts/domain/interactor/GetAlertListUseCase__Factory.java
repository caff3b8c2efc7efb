/*
 * Builds GetAlertListUseCase, which depends on another use case from this package,
 * GetPushAlertListUseCase, along with the alert-list and apply-button dependencies and the
 * reporting and Rx helpers. createInstance fetches all six from the requesting scope and passes
 * them straight to the constructor. GetPushAlertListUseCase's factory is unscoped, so when no
 * explicit binding replaces it, each new GetAlertListUseCase gets its own push list use case
 * instance.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetAlertListUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetAlertListUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetAlertListUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase pushAlertListUseCase = targetScope.getInstance(com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase.class);
    dependency.AlertListDependency alertListDependency = targetScope.getInstance(dependency.AlertListDependency.class);
    apply.ApplyButtonDependency applyButtonDependency = targetScope.getInstance(apply.ApplyButtonDependency.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // All six values go to the constructor in the same order they were fetched.
    return new com.stepstone.feature.alerts.domain.interactor.GetAlertListUseCase(pushAlertListUseCase, alertListDependency, applyButtonDependency, analyticsTracker, errorReporter, rxFactory);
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
