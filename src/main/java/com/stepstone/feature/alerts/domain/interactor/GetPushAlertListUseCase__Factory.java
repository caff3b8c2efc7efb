/*
 * Builds GetPushAlertListUseCase from a push alert list source, the analytics tracker, error
 * reporter and Rx factory, all drawn from the requesting scope. GetAlertListUseCase's factory in
 * this package requests this type, so this createInstance may run while that use case is being
 * built. Every flag is false, so each request yields a new instance.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPushAlertListUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only this list source is specific to push alerts; the other three match the email list
    // factory's inputs.
    alertdata.PushAlertListSource listSource = targetScope.getInstance(alertdata.PushAlertListSource.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase(listSource, analyticsTracker, errorReporter, rxFactory);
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
